/*
 * Finds the editor view in the activity layout, attaches a TouchDispatcher built from the
 * application context and the view's own stroke handler, and returns the configured view.
 */
package app.mivinix.editor;

import android.content.Context;

import app.touch.TouchDispatcher;

import com.galvivel.app.mivinix.MainActivity;
import com.galvivel.app.mivinix.R;
import com.galvivel.lib.mivinix.EditorView;

import kotlin.jvm.internal.Intrinsics;

public final class EditorViewSetup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        // findViewById returns null when the current layout has no view with this id, for example
        // before setContentView. getStrokeHandler below would then throw NullPointerException.
        EditorView editorView = (EditorView) this.activity.findViewById(R.id.editor_view);
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        TouchDispatcher dispatcher = new TouchDispatcher(applicationContext, editorView.getStrokeHandler());
        editorView.setTouchEventHandler(dispatcher);
        return editorView;
    }

    public EditorViewSetup(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
