package app.mivinix.editor;

import com.galvivel.app.mivinix.MainActivity;

import d.e.b.h;

/**
 * Creates the page finder fragment with the activity's folder selection listener attached.
 */
public final class ToolSettingsProvider extends d.e.b.i implements d.e.a.a_2 {
    public final MainActivity activity;

    @Override
    public Object b() {
        PageFinderFragment fragment = new PageFinderFragment();
        d.e.a.b_2 listener = MainActivity.getFolderSelectedListener(this.activity);
        // A null listener throws rather than leaving the fragment without one.
        if (listener == null) {
            h.a("<set-?>");
            throw null;
        }
        fragment.folderSelectedListener = listener;
        return fragment;
    }

    public ToolSettingsProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
