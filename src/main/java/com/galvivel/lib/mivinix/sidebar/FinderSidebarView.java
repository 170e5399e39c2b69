package com.galvivel.lib.mivinix.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import app.sidebar.FinderSidebarModel;
import app.sidebar.FinderSidebarView2;
import app.sidebar.SidebarButton;
import app.sidebar.SidebarIconSet;
import app.sidebar.style.PathIconScaler;

/**
 * The finder's sidebar: the page folder button above the trash button, the selected folder drawn
 * filled. The buttons are laid out once the view has a size.
 */
public class FinderSidebarView extends FinderSidebarView2 {
    private SidebarIconSet iconSet;

    public FinderSidebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FinderSidebarModel getFinderSidebarModel() {
        return (FinderSidebarModel) iconSet.layoutModels[0];
    }

    public void setPrimaryFolderSelected(boolean selected) {
        viewModel.primaryFolderSelected = selected;
        invalidate();
    }

    public void setTrashFolderSelected(boolean selected) {
        viewModel.trashFolderSelected = selected;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        iconSet = new SidebarIconSet(getContext(), w, h, viewModel.fillPaint, viewModel.strokePaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (iconSet == null) {
            return;
        }
        FinderSidebarModel model = getFinderSidebarModel();
        model.primaryActive = viewModel.primaryFolderSelected;
        model.trashcanActive = viewModel.trashFolderSelected;
        boolean[] active = {model.primaryActive, model.trashcanActive};
        // iconPaths and buttons are in the same order: the folder first, then the trash.
        for (int i = 0; i < iconSet.iconPaths.length; i++) {
            SidebarButton button = (SidebarButton) model.buttons[i];
            canvas.drawPath(PathIconScaler.scalePathToRect(iconSet.iconPaths[i], button.bounds),
                    active[i] ? iconSet.fillPaint : iconSet.strokePaint);
        }
    }
}
