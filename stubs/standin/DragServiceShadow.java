package standin;

import android.content.ClipData;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/**
 * Stand-in for the system's drag service behind View.startDragAndDrop (Robolectric has none: it answers
 * false for want of a surface). It keeps what the app hands over and answers true, as the system does
 * when a drag starts; the DragEvents that follow are the system's, so a test delivers them with this
 * ClipData. The rest of View is Robolectric's.
 */
@Implements(View.class)
public class DragServiceShadow extends ShadowView {
    public ClipData clipData;
    public Object localState;
    public int flags;

    @Implementation
    protected boolean startDragAndDrop(ClipData data, View.DragShadowBuilder shadowBuilder, Object myLocalState, int flags) {
        this.clipData = data;
        this.localState = myLocalState;
        this.flags = flags;
        return true;
    }
}
