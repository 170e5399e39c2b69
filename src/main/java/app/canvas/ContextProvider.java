package app.canvas;

import android.content.Context;

import com.galvivel.lib.mivinix.MyApplication;

import d.e.b.h;
import d.e.b.i;

/**
 * Creates a {@link CanvasController} for the application context.
 */

public final class ContextProvider extends i implements d.e.a.a_2 {

    public final MyApplication application;
    
    public ContextProvider(MyApplication application) {
        super(0);
        this.application = application;
    }
    
    /**
     * @return a new controller for the application context
     */
    @Override
    public final Object b() {
        // The application context is passed rather than an activity, so the controller holds no
        // activity.
        Context applicationContext = this.application.getApplicationContext();
        h.a(applicationContext, "applicationContext");
        // A new controller on every call; nothing is cached.
        return new CanvasController(applicationContext);
    }
    
}
