/*
 * Reports the screen density in dpi for the menu fragment, read fresh from the context's display
 * metrics on every invoke. When the context, resources or metrics are null, it returns
 * ReferenceSizes.referenceWidth instead, cut down to an int by the cast.
 */
package app.mivinix.editor;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.geometry2.ReferenceSizes;

public final class DensityProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MenuFragment owner;

    @Override
    public Object invoke() {
        Context context = this.owner.getContext();
        Resources resources;
        DisplayMetrics displayMetrics;
        // falls back to the reference value while no display metrics are available
        return (context == null || (resources = context.getResources()) == null || (displayMetrics = resources.getDisplayMetrics()) == null) ? (int) ReferenceSizes.referenceWidth : displayMetrics.densityDpi;
    }

    public DensityProvider(MenuFragment owner) {
        super(0);
        this.owner = owner;
    }
}
