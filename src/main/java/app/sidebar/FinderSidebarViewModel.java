package app.sidebar;

import android.content.Context;
import android.graphics.Paint;

import app.sidebar.style.SidebarStyle;
import app.theme.ThemeColors;

/**
 * The sidebar's state that does not depend on its size: which folder is selected, and the paints
 * of the icons (filled for the selected folder, outlined for the other).
 */
public class FinderSidebarViewModel {
    public boolean primaryFolderSelected;
    public boolean trashFolderSelected;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FinderSidebarViewModel(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ThemeColors.primaryBlue);
        fillPaint.setShadowLayer(2 * density, density, density, SidebarStyle.shadowColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1.5f * density);
        strokePaint.setColor(ThemeColors.primaryBlue);
    }
}
