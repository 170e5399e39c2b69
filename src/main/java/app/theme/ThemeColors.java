/*
 * Interface whose fields form a shared palette of packed ARGB colours, plus aliases that give the
 * same colours role names. Interface fields are implicitly static and final, so none can be
 * reassigned. Each alias copies its source's value when the interface initialises. Fields
 * initialise in textual order, so an alias has to follow the colour it copies.
 */
package app.theme;

import android.graphics.Color;

public interface ThemeColors {
    // Base color
    public static int primaryBlue = Color.argb(0xff, 0x1b, 0x5f, 0x85);
    public static int grayTranslucent = Color.argb(0x80, 0xa2, 0xa2, 0xa2);
    public static int accentOrange = Color.argb(0xff, 0xbf, 0x77, 0x34);
    public static int accentOrangeTranslucent = Color.argb(0x80, 0xbf, 0x77, 0x34);
    public static int paperCream = Color.argb(0xff, 0xfd, 0xf6, 0xe3);
    public static int paperBeige = Color.argb(0xff, 0xf7, 0xf0, 0xdd);
    /**
     * Computed by a static helper during initialisation; only the helper's returned value is
     * stored.
     */
    public static int defaultBackground = initDefaultBackground();

    // 他の2色は計算されるだけで使われない
    static int initDefaultBackground() {
        Color.argb(0x40, 0x80, 0x80, 0x80);
        Color.argb(0xff, 0xa2, 0xac, 0xaa);
        return Color.argb(0xff, 0xe0, 0xe0, 0xe0);
    }

    public static int borderGray = Color.argb(255, 200, 200, 200);

    // Alias
    public static int primaryBlueAlias = primaryBlue;
    public static int grayOverlayAlias = grayTranslucent;
    public static int accentOrangeAlias = accentOrange;
    /**
     * These aliases chain, each copying the one before it, so all of them equal accentOrange.
     */
    public static int appIconAlias = accentOrangeAlias;
    public static int oplAlias = appIconAlias;
    public static int oplAccentAlias = oplAlias;
    public static int paperCreamAlias = paperCream;
    public static int accentOrangeTranslucentAlias = accentOrangeTranslucent;
    public static int accentOrangeAliasTwo = accentOrange;
    public static int accentOrangeAliasThree = accentOrange;
    /**
     * Role names reuse the base palette: disabled strokes and disabled icon fills share the
     * translucent gray.
     */
    public static int DISABLED_STROKE_COLOR = grayTranslucent;
    public static int ICON_FILL_COLOR = primaryBlue;
    public static int DISABLED_ICON_FILL_COLOR = grayTranslucent;
    /** The version of the stroke format. */
    public static int STROKE_VERSION = 1;
}
