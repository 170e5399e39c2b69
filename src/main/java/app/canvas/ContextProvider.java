package app.canvas;

import android.content.Context;

import com.galvivel.lib.mivinix.MyApplication;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a {@link CanvasController} for the application context.
 */

public final class ContextProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final MyApplication application;
    
    public ContextProvider(MyApplication application) {
        super(0);
        this.application = application;
    }
    
    /**
     * @return a new controller for the application context
     */
    @Override
    public final Object invoke() {
        // The application context is passed rather than an activity, so the controller holds no
        // activity.
        Context applicationContext = this.application.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        // A new controller on every call; nothing is cached.
        return new CanvasController(applicationContext);
    }
    
}
