/*
 * Computes the sidebar rectangle and one button rectangle per slot from the display density, with
 * buttons stacked vertically and fixed spacing between them. The constructor reads the density,
 * sizes the whole bar with computeBounds, and then places each button with computeButtonRect
 * against that bar. Both helpers are static, so they work without an instance.
 */
package app.sidebar;

import android.content.Context;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/** サイドバーのレイアウトモデル */
public abstract class SidebarLayoutModel {
    /** サイドバーの領域情報 */
    public final Rect bounds;
    /** ボタン情報 */
    public final SidebarItem[] buttons;
    /** ボタン数 */
    public final int buttonCount;
    /** ピクセル・密度 */
    public final float scale;

    public SidebarLayoutModel(Context context, int viewWidth, int viewHeight, int buttonCount) {
        this.buttonCount = buttonCount;
        // Density is pixels per dp, so every dp dimension below is multiplied by it.
        scale = context.getResources().getDisplayMetrics().density;
        // サイドバー領域算出
        bounds = computeBounds(scale, buttonCount, viewWidth);

        List<SidebarButton> buttonList = new ArrayList<SidebarButton>();
        // 各ボタンごとに領域を算出
        for (int i = 0; i < buttonCount; i++) {
            buttonList.add(new SidebarButton(computeButtonRect(scale, bounds, i)));
        }
        // The array order matches the button index, with index 0 at the top.
        buttons = buttonList.toArray(new SidebarItem[]{});
    }

    public static Rect computeBounds(float scale,int buttonCount, int viewWidth) {
        float buttonWidth  = scale * SidebarDimens.buttonWidthDp;
        float buttonHeight = scale * SidebarDimens.buttonHeightDp;
        // Example: density 2 with two buttons gives 96 * 2 + 6 = 198 px.
        float sidebarHeight = buttonHeight * buttonCount + scale * SidebarDimens.spacingUnits * (buttonCount - 1);
        float sidebarWidth = buttonWidth;
        // left also serves as top, so the bar sits as far from the top as from the left edge. For
        // example, viewWidth 200 with density 2 gives a width of 96 and a left of 52.
        float left = (viewWidth - sidebarWidth) / 2;
        // Values are truncated to int. The example gives (52, 52, 148, 250).
        return new Rect((int) (left), (int) (left), (int) (left + sidebarWidth), (int) (left + sidebarHeight));
    }

    public static Rect computeButtonRect(float scale, Rect boundsRect, int buttonIndex) {
        float buttonWidth  = scale * SidebarDimens.buttonWidthDp;
        float buttonHeight = scale * SidebarDimens.buttonHeightDp;
        float buttonSpacing = scale * SidebarDimens.spacingUnits;

        float baseX = boundsRect.left;
        float baseY = boundsRect.top;

        float x = baseX;
        // Button i starts i * (height + spacing) below the bar top. With density 2, button 1
        // starts 102 px down.
        float y = buttonIndex * buttonSpacing + (buttonIndex * buttonHeight + baseY);
        return new Rect((int) x, (int) y, (int) (x + buttonWidth), (int) (y + buttonHeight));
    }
}
