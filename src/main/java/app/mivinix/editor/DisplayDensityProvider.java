/*
 * Kotlin no-argument function that reports the screen density in dots per inch, read from the
 * application context's display metrics.
 */
package app.mivinix.editor;

import android.content.Context;
import android.content.res.Resources;

import com.galvivel.app.mivinix.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the display density of the activity's application context.
 */
public final class DisplayDensityProvider extends Lambda<Object> implements Function0<Object> {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        Context applicationContext = activity.getApplicationContext();
        // Each null check throws with the given expression name, rather than failing later on a
        // bare null dereference.
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        Resources resources = applicationContext.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "applicationContext.resources");
        // densityDpi is an int and comes back boxed as an Integer, because invoke returns Object.
        return resources.getDisplayMetrics().densityDpi;
    }

    public DisplayDensityProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
