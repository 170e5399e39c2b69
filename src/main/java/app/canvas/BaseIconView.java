/*
 * Base for custom icon views. The constructor reads the screen density, derives icon size and
 * padding from it, and builds three paints through PaintFactory from ThemeColors. The view also
 * stores a Boolean-returning function, which starts as FalseFlagSupplier.INSTANCE. The setter can
 * replace that function, and both getUnderStylusStrokingWithDelay and getBooleanValue return it
 * unchanged. performClick also plays the system click sound.
 */
package app.canvas;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;

import app.theme.ThemeColors;
import app.geometry2.PaintFactory;
import app.drawing.touch.BooleanProvider;

public abstract class BaseIconView extends View implements BooleanProvider
{
    /**
     * Dots per inch from the display metrics, read once in the constructor; icon size, padding and
     * the disabled stroke paint all take it as input.
     */
    public final int densityDpi;
    /**
     * Not final: setUnderStylusStrokingWithDelay can swap it at any time, and callers receive the
     * function itself rather than a result computed from it.
     */
    public kotlin.jvm.functions.Function0<Boolean> underStylusStrokingDelay;
    public final Paint strokePaintForDisabled;
    public final Paint paint;
    public final Paint fillPaintForDisabled;
    public final float iconSize;
    public final float iconPadding;
    
    public void setUnderStylusStrokingWithDelay(final kotlin.jvm.functions.Function0<Boolean> underStylusStrokingDelay) {
        this.underStylusStrokingDelay = underStylusStrokingDelay;
    }

    public kotlin.jvm.functions.Function0<Boolean> getUnderStylusStrokingWithDelay() {
        return this.underStylusStrokingDelay;
    }
    
    @Override
    public boolean performClick() {
        super.performClick();
        // True is returned whatever super reports.
        this.playSoundEffect(SoundEffectConstants.CLICK);
        return true;
    }
    
    @Override
    public kotlin.jvm.functions.Function0<Boolean> getBooleanValue() {
        return this.underStylusStrokingDelay;
    }
    
    public final Paint getStrokePaintForDisabled() {
        return this.strokePaintForDisabled;
    }
    
    public final Paint getPaint() {
        return this.paint;
    }
    
    public final Paint getFillPaintForDisabled() {
        return this.fillPaintForDisabled;
    }
    
    /**
     * Icons are square, so one value serves as both width and height.
     */
    public final float getIconWidthAndHeight() {
        return this.iconSize;
    }
    
    public final float getIconPadding() {
        return this.iconPadding;
    }
    
    public BaseIconView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        this.underStylusStrokingDelay = FalseFlagSupplier.INSTANCE;
        final Resources resources = context.getResources();
        this.densityDpi = resources.getDisplayMetrics().densityDpi;
        // Size and padding are fixed fractions of an inch: at 320 dpi they are 0.3 × 320 = 96 px
        // and 0.1 × 320 = 32 px.
        this.iconSize = 0.3f * this.densityDpi;
        this.iconPadding = 0.1f * this.densityDpi;
        // Only the disabled stroke paint is given densityDpi; the two fill paints below get just a
        // colour.
        this.strokePaintForDisabled = PaintFactory.createDefaultStrokePaint(ThemeColors.DISABLED_STROKE_COLOR, this.densityDpi);
        this.paint = PaintFactory.createDefaultFillPaint(ThemeColors.ICON_FILL_COLOR);
        this.fillPaintForDisabled = PaintFactory.createDefaultFillPaint(ThemeColors.DISABLED_ICON_FILL_COLOR);
    }
}
