/*
 * Default paper view colours, each aliasing a theme colour: paper, border, strokes and group
 * outlines.
 */
package app.paper.canvas.editor.theme;

import app.theme.ThemeColors;

/**
 * The colours of the paper view, taken from the theme.
 */
public interface PaperColors {
    int DEFAULT_PAPER_COLOR = ThemeColors.paperCream;
    int DEFAULT_PAPER_BORDER_COLOR = ThemeColors.borderGray;
    int DEFAULT_STROKE_COLOR = ThemeColors.primaryBlue;
    int DEFAULT_GROUP_BORDER_STROKE_COLOR = ThemeColors.grayTranslucent;
    int DEFAULT_SELECTED_GROUP_BORDER_STROKE_COLOR = ThemeColors.accentOrange;
    /**
     * The temporary group shares the selected border's orange, and its border takes the
     * translucent form.
     */
    int DEFAULT_TMP_GROUP_STROKE_COLOR = ThemeColors.accentOrange;
    int TMP_GROUP_BORDER_STROKE_COLOR = ThemeColors.accentOrangeTranslucent;
}
