/*
 * Redraws the resize border of a selection while a touch moves. The strokes come from the selected
 * persistent group or else the temp group. Their bounds give a center, and the border is a
 * rectangle centered there that reaches out to the touch point in screen space. The corners are
 * mapped back through the inverse canvas matrix and the view is invalidated. When the flag is
 * true, the strokes, the new bounds and the view's hasTmpGroup answer go to its temp group
 * callback.
 */
package app.canvas;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.galvivel.lib.mivinix.SelectionView;

import app.drawing.group.PersistentGroup;
import app.drawing.touch.TouchGestureHandler;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 選択枠の描画と、新しいグループ境界の通知を担うハンドラ。
 */
public final class SelectionBorderDrawer extends TouchGestureHandler {
    public final SelectionView selectionView;

    public SelectionBorderDrawer(SelectionView selectionView) {
        super();
        this.selectionView = selectionView;
    }

    /**
     * 選択中のグループのストロークのバウンドを計算し、タッチ位置に合わせて
     * 選択枠を描画する。
     *
     * @param e モーションイベント
     * @param isActionDown true なら新しい境界を仮グループのコールバックに通知する
     */
    @Override
    public void dispatch(MotionEvent e, boolean isActionDown) {
        // Throws when the motion event is null.
        Intrinsics.checkParameterIsNotNull(e, "e");

        List strokeObjectList;
        // The persistent selection is tested first, so its strokes are used even if the second
        // predicate would also be true.
        if (selectionView.getPersistentGroupSelected().invoke().booleanValue()) {
            /* 永続グループ選択中：選択グループのストロークを取得 */
            PersistentGroup persistentGroup =
                    selectionView.getFindSelectedPersistentGroup().invoke();
            // The flag said a group is selected but none was found, so the empty list makes the
            // rest of the method do nothing.
            if (persistentGroup != null) {
                strokeObjectList = persistentGroup.strokes;
            } else {
                strokeObjectList = EmptyList.INSTANCE;
            }
        } else if (selectionView.getHasTmpGroupOrSelectedPersistentGroup().invoke().booleanValue()) {
            /* 仮グループ選択中：仮グループのストロークを使う */
            strokeObjectList =
                    selectionView.getTmpGroupStrokeObjectList().invoke();
        } else {
            // With no selection of either kind, the empty list leaves the border untouched.
            strokeObjectList = EmptyList.INSTANCE;
        }

        // For an empty stroke list the method ends here: no path change, no invalidate and no
        // callback.
        if (!strokeObjectList.isEmpty()) {
            /* ストローク群のバウンドを計算 */
            RectF bounds =
                    StrokeBounds.computeBounds$default(StrokeBounds.instance, strokeObjectList, 0.0f, 2);
            // These are view coordinates, the same space the mapped center is in.
            float x = e.getX();
            float y = e.getY();

            /*
             * 選択枠のパスを更新し、キャンバス座標系での新しい境界を求める。
             * 枠はバウンドの中心を軸にタッチ位置まで広げる。
             */
            Matrix canvasMatrix = selectionView.getGetCanvasMatrix().invoke();
            Path resizeBorderPath = SelectionView.getResizePath(selectionView);
            // checkNotNullParameter throws for a null matrix or path, so drawing happens only when
            // both are present.
            if (canvasMatrix == null) {
                Intrinsics.checkNotNullParameter(canvasMatrix, "canvasMatrix");
            } else if (resizeBorderPath == null) {
                Intrinsics.checkNotNullParameter(resizeBorderPath, "resizeBorderPath");
            } else {
                // Resetting first drops the previous frame's rectangle, so the path holds one
                // border at a time.
                resizeBorderPath.reset();
                float[] center =
                        new float[]{(bounds.left + bounds.right) / 2.0f,
                                (bounds.top + bounds.bottom) / 2.0f};
                // mapPoints overwrites the array in place, turning the canvas-space center into
                // screen space.
                canvasMatrix.mapPoints(center);
                float centerX = center[0];
                float centerY = center[1];
                // Taking absolute distances keeps the rectangle symmetric about the center and
                // keeps left ≤ right and top ≤ bottom. Example: center (100, 80) and touch (130,
                // 60) give half sizes 30 and 20, so the rectangle runs from 70,60 to 130,100.
                float halfWidth = Math.abs(centerX - x);
                float halfHeight = Math.abs(centerY - y);
                float left = centerX - halfWidth;
                float top = centerY - halfHeight;
                float right = centerX + halfWidth;
                float bottom = centerY + halfHeight;
                // The four edges are traced from the top-left corner through top-right,
                // bottom-right and bottom-left, then closed.
                resizeBorderPath.moveTo(left, top);
                resizeBorderPath.lineTo(right, top);
                resizeBorderPath.lineTo(right, bottom);
                resizeBorderPath.lineTo(left, bottom);
                resizeBorderPath.close();
                // The two corners are stored as the point pairs (left, top) and (right, bottom) so
                // mapPoints can convert them together.
                float[] corners = {left, top, right, bottom};
                Matrix inverseMatrix = new Matrix();
                // The inverse takes screen points back to canvas space. With a pure scale of 2,
                // screen x from 70 to 130 becomes 35 to 65.
                canvasMatrix.invert(inverseMatrix);
                inverseMatrix.mapPoints(corners);
                // newBounds is the border expressed in canvas coordinates, the form the callback
                // receives.
                RectF newBounds = new RectF(corners[0], corners[1], corners[2], corners[3]);
                /* 再描画をリクエスト */
                selectionView.invalidate();
                // The callback only fires when the flag is true. Otherwise only the drawn border
                // changes.
                if (isActionDown) {
                    /* 新しい境界を仮グループのコールバックに通知 */
                    SelectionView.getTmpGroupCallback(selectionView).invoke(
                            strokeObjectList, newBounds, selectionView.getHasTmpGroup().invoke());
                }
            }
        }
    }
}
