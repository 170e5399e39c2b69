/*
 * Renders a drawing page into an offscreen bitmap and copies that bitmap to the screen in onDraw.
 * redrawCanvas rebuilds the page from the controller's stroke list: the paper border, persistent
 * group rectangles, the selected group's resize border, then the strokes. setTmpGroupStrokes draws
 * a temporary group on top of a fresh redraw. canvasMatrix is the shared page-to-screen transform
 * that every bitmap drawing sets, and applyGroupTransform and resetCanvasMatrix change it in
 * place. Behaviour is exposed as function objects built in the constructor around this view,
 * reached through getters and static accessors; onSizeChanged replaces the bitmap and asks for a
 * full refresh.
 */
package com.galvivel.lib.mivinix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import app.canvas.BackgroundEditorScrollListener;
import app.paper.canvas.editor.CanvasMatrixGetter;
import app.paper.canvas.editor.Controller;
import app.paper.canvas.editor.CreateTmpGroupAction;
import app.paper.canvas.editor.DoubleTapMatrixChangeListener;
import app.canvas.EditorAdapter;
import app.paper.canvas.editor.LassoingFinishListener;
import app.paper.canvas.editor.NewTmpGroupSelectionListener;
import app.paper.canvas.editor.NoOpGroupStatusChangeListener;
import app.paper.canvas.editor.NoOpSizeChangeListener;
import app.canvas.PathUtils;
import app.canvas.PersistentGroupHitTest;
import app.canvas.PersistentGroupSelectedHandler;
import app.paper.canvas.editor.ResizeHandleBoundsGetter;
import app.paper.canvas.editor.ScrollOrScaleMatrixUpdater;
import app.paper.canvas.editor.SelectedPersistentGroupFinder;
import app.canvas.StrokeBounds;
import app.paper.canvas.editor.StrokeStopHandler;
import app.paper.canvas.editor.TmpGroupHitTest;
import app.paper.canvas.editor.TmpGroupStrokeObjectListGetter;
import app.canvas.TmpOrPersistentGroupHitTest;
import app.canvas.TmpOrPersistentGroupObject;
import app.stroke.drag.DragGroup;
import app.input.event.DoubleTapZoomData;
import app.input.event.ScaleData;
import app.input.event.ScrollAndScaleData;
import app.input.event.ScrollListener;
import app.input.event.StrokeStopEvent;
import app.drawing.group.GroupEventType;
import app.drawing.group.GroupManager;
import app.drawing.group.PersistentGroup;
import app.drawing.group.GroupSelectionManager;
import app.paper.canvas.editor.paint.PaintFactory2;
import app.paper.grid.GridOverlay;
import app.paper.canvas.editor.shape.Excludable;
import app.geometry.PageShape;
import app.paper.canvas.editor.shape.StrokeShape;
import app.paper.canvas.editor.theme.PaperColors;
import app.stroke.cmd.StrokeCmd;

import app.geometry.MatrixUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.GroupSelectionAction;
import unnamed.GroupStateQuery;

public final class BackgroundEditorView extends View {
    /**
     * One shared instance holds no state, so every view can use it to map page rectangles to
     * screen rectangles.
     */
    public static final RectMapper rectMapper = new RectMapper();
    /**
     * These are screen-coordinate bounds of the temporary group. They stay null until one has been
     * shown, which hasGroupBounds reports.
     */
    public RectF groupBounds;
    /**
     * Set to true by setTmpGroupStrokes once a temporary group has been drawn; otherwise changed
     * only through setGroupVisible.
     */
    public boolean groupVisible;
    /**
     * Read by redrawCanvas after it rebuilds groupMap, to mark the group with this key as
     * selected; a key with no group is ignored.
     */
    public String selectedPersistentGroupUuid;
    /**
     * Passed to buildResizeBorderPath on each border build, so a change shows only after the next
     * redraw or temporary group.
     */
    public boolean groupResizeBorderVisible = true;
    public final Paint bitmapPaint = new Paint();
    public final Matrix scratchMatrix = new Matrix();
    /**
     * Scales stroke widths and padding; for example, at 480 dpi boundsPadding is 480 / 20 = 24.
     */
    public final int densityDpi;
    public final GridOverlay paperRenderer;
    // 描画用 48pixel
    public final float resizeHandleSize;
    /**
     * Screen-space bounds of the most recently built resize border, from either setTmpGroupStrokes
     * or redrawCanvas with a selected group; a redraw without a selection leaves the old value.
     */
    public RectF canvasBounds;
    public final Function0<RectF> resizeHandleBounds;
    // 線の太さは画面の解像度で調整する
    public final float strokeWidth;
    public final Paint strokePaint;
    public final Paint groupStrokePaint;
    public final Paint selectedBorderPaint;
    public final Paint strokeObjectPaint;
    public final Paint lassoPaint;
    public final Paint borderPaint;
    /**
     * In page units, because it is added to stroke bounds before canvasMatrix maps them to the
     * screen.
     */
    public final float boundsPadding;
    /**
     * Page-to-screen transform set on paperCanvas before each drawing; it is mutated in place,
     * never replaced, so references from canvasMatrixOf stay live.
     */
    public final Matrix canvasMatrix;
    public final Function0<Matrix> canvasMatrixProvider;
    public final ScrollListener scrollEventListener;
    public final Function1<DoubleTapZoomData, Unit> canvasMatrixChangeListenerByDoubleTap;
    public final Function1<ScrollAndScaleData, Unit> updateCanvasMatrixWithScrollOrScaleEvent;
    public final Function1<PersistentGroup, Unit> persistentGroupSelectListener;
    public final Function0<Unit> clearSelectionAction;
    /**
     * Emptied and refilled from the controller's strokes on every redrawCanvas, so its groups
     * reflect only the last redraw.
     */
    public final GroupManager groupSelector;
    public final Function2<Float, Float, PersistentGroup> findGroupAtPoint;
    public final Function0<PersistentGroup> findSelectedPersistentGroup;
    public final Function2<Float, Float, TmpOrPersistentGroupObject> tmpOrPersistentGroupObject;
    /**
     * Starts as an EditorAdapter until setController replaces it; redrawCanvas reads its stroke
     * holder on every call.
     */
    public Controller controller;
    /**
     * These three paths are reused across redraws and reset at the start of each, so no subpath
     * carries over.
     */
    public final Path strokePath;
    public final Path groupPath;
    public final Path selectedPath;
    public final Function0<Unit> requestRefreshCanvasAll;
    public final Function1<StrokeStopEvent, Unit> strokeStopListener;
    /**
     * Shapes of the current temporary group; kept as an empty list rather than null when there are
     * none.
     */
    public List<? extends PageShape> strokeObjects;
    public final Function0<List<PageShape>> tmpGroupStrokeObjectList;
    public final Function2<Float, Float, Boolean> isGroupAtPoint;
    public Function1<? super GroupEventType, Unit> groupStatusChangeListener;
    public final Function1<List<? extends PageShape>, Unit> createTmpGroup;
    public final Function1<List<? extends StrokeCmd>, Unit> lassoingFinishListener;
    public final Function1<DragGroup, Unit> clearTmpGroupSelectionAndCreateNewTmpGroupSelection;
    public final Function0<Unit> clearTmpGroupSelection;
    public final Function0<Boolean> hasTmpGroupOrSelectedPersistentGroup;
    public final Function0<Boolean> hasTmpGroup;
    public final Function0<Boolean> persistentGroupSelected;
    public final Function0<Unit> clearPersistentGroupSelection;
    public final Function0<Unit> clearTmpGroupOrPersistentGroupSelection;
    /**
     * A 1x1 placeholder until onSizeChanged first sees a nonzero size, so onDraw always has a
     * bitmap to draw.
     */
    public Bitmap paperBitmap;
    public Canvas paperCanvas;
    public Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onSizeChangeListener;

    /**
     * Paints and sizes are derived from the display density, then each function field is built
     * around this view; the bitmap starts at 1x1 and listeners start as no-op instances until
     * setters replace them.
     */
    public BackgroundEditorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Resources resources = context.getResources();
        densityDpi = resources.getDisplayMetrics().densityDpi;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        paperRenderer = new GridOverlay(displayMetrics);
        resizeHandleSize = 48.0F;
        canvasBounds = new RectF();
        resizeHandleBounds = new ResizeHandleBoundsGetter(this);
        // Stroke width grows linearly with densityDpi, so lines keep about the same physical
        // thickness across screens.
        strokeWidth = densityDpi * PaintFactory2.DEFAULT_STROKE_WIDTH;
        setBackgroundColor(PaperColors.DEFAULT_PAPER_COLOR);
        strokePaint = PaintFactory2.createDefaultStrokePaint(PaperColors.DEFAULT_STROKE_COLOR, densityDpi);
        groupStrokePaint = PaintFactory2.createStrokePaint(
                PaperColors.DEFAULT_GROUP_BORDER_STROKE_COLOR, PaintFactory2.GROUP_BORDER_STROKE_WIDTH, densityDpi);
        selectedBorderPaint = PaintFactory2.createBorderPaint(
                PaperColors.DEFAULT_SELECTED_GROUP_BORDER_STROKE_COLOR, PaintFactory2.SELECTED_GROUP_BORDER_STROKE_WIDTH, densityDpi);
        strokeObjectPaint = PaintFactory2.createStrokePaint(
                PaperColors.DEFAULT_TMP_GROUP_STROKE_COLOR, PaintFactory2.DEFAULT_STROKE_WIDTH, densityDpi);
        lassoPaint = PaintFactory2.createBorderPaint(
                PaperColors.TMP_GROUP_BORDER_STROKE_COLOR, PaintFactory2.DEFAULT_STROKE_WIDTH, densityDpi);
        PaintFactory2.createDefaultPaperPaint(PaperColors.DEFAULT_PAPER_COLOR);
        borderPaint = PaintFactory2.createStrokePaint(
                PaperColors.DEFAULT_PAPER_BORDER_COLOR, PaintFactory2.PAPER_BORDER_STROKE_WIDTH, densityDpi);
        boundsPadding = densityDpi / 20.0F;
        canvasMatrix = new Matrix();
        canvasMatrixProvider = new CanvasMatrixGetter(this);
        scrollEventListener = new BackgroundEditorScrollListener(this);
        canvasMatrixChangeListenerByDoubleTap = new DoubleTapMatrixChangeListener(this);
        updateCanvasMatrixWithScrollOrScaleEvent = new ScrollOrScaleMatrixUpdater(this);
        persistentGroupSelectListener = new PersistentGroupSelectedHandler(this);
        // GroupSelectionAction and GroupStateQuery each back several fields below, told apart only
        // by the integer passed with the view.
        clearSelectionAction = new GroupSelectionAction(3, this);
        // The manager receives the selection handler and the clear action, so its selection
        // changes call back into this view.
        groupSelector = new GroupManager(persistentGroupSelectListener, clearSelectionAction);
        findGroupAtPoint = new PersistentGroupHitTest(this);
        findSelectedPersistentGroup = new SelectedPersistentGroupFinder(this);
        tmpOrPersistentGroupObject = new TmpOrPersistentGroupHitTest(this);
        controller = new EditorAdapter();
        strokePath = new Path();
        groupPath = new Path();
        selectedPath = new Path();
        requestRefreshCanvasAll = new GroupSelectionAction(4, this);
        strokeStopListener = new StrokeStopHandler(this);
        strokeObjects = CollectionsKt.emptyList();
        tmpGroupStrokeObjectList = new TmpGroupStrokeObjectListGetter(this);
        isGroupAtPoint = new TmpGroupHitTest(this);
        groupStatusChangeListener = NoOpGroupStatusChangeListener.INSTANCE;
        createTmpGroup = new CreateTmpGroupAction(this);
        lassoingFinishListener = new LassoingFinishListener(this);
        clearTmpGroupSelectionAndCreateNewTmpGroupSelection = new NewTmpGroupSelectionListener(this);
        clearTmpGroupSelection = new GroupSelectionAction(2, this);
        hasTmpGroupOrSelectedPersistentGroup = new GroupStateQuery(1, this);
        hasTmpGroup = new GroupStateQuery(0, this);
        persistentGroupSelected = new GroupStateQuery(2, this);
        clearPersistentGroupSelection = new GroupSelectionAction(0, this);
        clearTmpGroupOrPersistentGroupSelection = new GroupSelectionAction(1, this);
        // ARGB_8888 keeps an alpha channel; the bitmap is filled with the paper color so the first
        // frame is not transparent.
        this.paperBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(this.paperBitmap);
        canvas.drawColor(PaperColors.DEFAULT_PAPER_COLOR);
        paperCanvas = canvas;
        onSizeChangeListener = NoOpSizeChangeListener.INSTANCE;
    }

    /**
     * Static form taking the view as an argument, like the accessors further down.
     */
    public static final boolean hasGroupBounds(BackgroundEditorView view) {
        return view.groupBounds != null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawn at the origin with no matrix, because every transform was already applied when
        // drawing into paperCanvas; a change appears only after the bitmap is redrawn and the view
        // invalidated.
        canvas.drawBitmap(paperBitmap, 0.0F, 0.0F, bitmapPaint);
    }

    /**
     * Controllerをセットします。
     * Set Controller
     */
    public final void setController(Controller controller) {
        this.controller = controller;
    }

    public final void setGroupStatusChangeListener(Function1<? super GroupEventType, Unit> groupStatusChangeListener) {
        this.groupStatusChangeListener = groupStatusChangeListener;
    }

    public final void setOnSizeChangeListener(
            Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onSizeChangeListener) {
        this.onSizeChangeListener = onSizeChangeListener;
    }

    public static final void notifyGroupStatusChanged(BackgroundEditorView view, GroupEventType eventType) {
        view.groupStatusChangeListener.invoke(eventType);
    }

    /**
     * グルーピングオブジェクトを変形させる
     */
    public final void applyGroupTransform(ScaleData scaleData) {
        float focusX = scaleData.focusX;
        float focusY = scaleData.focusY;
        // 平行移動を表す行列
        float[] tr1 = {1.0F, 0.0F, -focusX, 0.0F, 1.0F, -focusY, 0.0F, 0.0F, 1.0F};
        // Zoom値 を表す行列
        float[] sc = new float[9];
        // The same value fills both diagonal entries, so x and y scale uniformly; sc[8] stays 1 to
        // keep the matrix affine.
        float currentScale = sc[0] = scaleData.scale;
        sc[1] = 0.0F;
        sc[2] = 0.0F;
        sc[3] = 0.0F;
        sc[4] = currentScale;
        sc[5] = 0.0F;
        sc[6] = 0.0F;
        sc[7] = 0.0F;
        sc[8] = 1.0F;
        // 平行移動を表す行列
        float[] trM1 = {1.0F, 0.0F, focusX, 0.0F, 1.0F, focusY, 0.0F, 0.0F, 1.0F};
        // canvas行列
        float[] mSrc = {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
        // getValues writes the nine entries in row-major order, the same layout the literal arrays
        // above use.
        canvasMatrix.getValues(mSrc);
        // 行列の演算 trM1 * sc * tr1 * mSrc
        float[] result = MatrixUtils.times(trM1, MatrixUtils.times(sc, MatrixUtils.times(tr1, mSrc)));
        canvasMatrix.setValues(result);
    }

    /**
     * Each shape must implement Excludable or the cast throws; excluded shapes are dropped before
     * anything is drawn.
     */
    public final void setTmpGroupStrokes(List<? extends PageShape> shapes) {
        ArrayList<PageShape> filtered = new ArrayList<>();
        for (PageShape shape : shapes) {
            if (!((Excludable) shape).isExcluded()) {
                filtered.add(shape);
            }
        }
        // With nothing left after filtering, only strokeObjects is emptied; the bitmap,
        // groupBounds and groupVisible keep their previous values.
        strokeObjects = !filtered.isEmpty() ? filtered : CollectionsKt.<PageShape>emptyList();
        if (!filtered.isEmpty()) {
            // グループの選択解除
            groupSelector.selectionManager.clearSelection();
            // The page is redrawn before the group, which wipes any earlier temporary group from
            // the bitmap and leaves the new one on top.
            redrawCanvas();
            Path rawStroke = new Path();
            for (PageShape shape : filtered) {
                PathUtils.appendStrokePath(shape, rawStroke);
            }
            RectF bounds = StrokeBounds.instance.computeBounds(filtered, boundsPadding);
            Path borderPath = new Path();
            // The border path is filled here in page units, and the returned bounds are mapped to
            // the screen for resize handle checks.
            RectF borderBounds = PathUtils.buildResizeBorderPath(bounds, borderPath, resizeHandleSize, groupResizeBorderVisible);
            this.canvasBounds = rectMapper.mapRect(borderBounds, canvasMatrix);
            Canvas canvas = this.paperCanvas;
            canvas.save();
            canvas.setMatrix(canvasMatrix);
            canvas.drawPath(rawStroke, strokeObjectPaint);
            canvas.drawPath(borderPath, lassoPaint);
            canvas.restore();
            // groupBounds comes from the padded stroke bounds, not from the bounds
            // buildResizeBorderPath returned, so it can differ from canvasBounds.
            RectF mappedBounds = StrokeBounds.instance.computeBounds(filtered, boundsPadding);
            // Mapping only two corners gives the true screen rectangle while canvasMatrix holds
            // just scale and translation, which is what applyGroupTransform and resetCanvasMatrix
            // produce.
            float[] points = {mappedBounds.left, mappedBounds.top, mappedBounds.right, mappedBounds.bottom};
            canvasMatrix.mapPoints(points);
            groupBounds = new RectF(points[0], points[1], points[2], points[3]);
            groupVisible = true;
            invalidate();
            // Listeners are told after groupBounds and groupVisible are set, so they can read the
            // new state.
            if (filtered.size() > 0) {
                groupStatusChangeListener.invoke(GroupEventType.TMP_GROUP_APPEAR);
            }
        }
    }

    /**
     * Rebuilds the bitmap from scratch: clear to the paper color, collect non-deleted strokes into
     * one path while registering them with groupSelector, then draw everything under canvasMatrix.
     */
    public final void redrawCanvas() {
        this.paperCanvas.drawColor(PaperColors.DEFAULT_PAPER_COLOR);
        List<? extends PageShape> list = controller.getStrokeHolder().getValue();
        strokePath.reset();
        groupPath.reset();
        selectedPath.reset();
        GroupManager groupSelector = this.groupSelector;
        GroupSelectionManager selectionManager = groupSelector.selectionManager;
        // Groups and groupMap are emptied before addStroke runs, so repeated redraws do not add
        // the same strokes twice.
        selectionManager.groups.clear();
        selectionManager.clearSelection();
        groupSelector.groupMap.clear();
        for (PageShape shape : list) {
            // Every shape from the stroke holder must be a StrokeShape or the cast throws; deleted
            // shapes are neither drawn nor grouped.
            if (!((StrokeShape) shape).isDeleted()) {
                PathUtils.appendStrokePath(shape, strokePath);
                this.groupSelector.addStroke(shape);
            }
        }
        String uuid = selectedPersistentGroupUuid;
        boolean groupBorderEnabled = true;
        // The selection is restored from the stored key, since clearing the selection above
        // dropped it.
        if (uuid != null) {
            PersistentGroup group = this.groupSelector.groupMap.get(uuid);
            if (group != null) {
                group.setSelected(true);
            }
        }
        GroupManager groupManager = this.groupSelector;
        Map<String, PersistentGroup> groupMap = groupManager.groupMap;
        ArrayList<RectF> groupRects = new ArrayList<>(groupMap.size());
        for (Map.Entry<String, PersistentGroup> entry : groupMap.entrySet()) {
            String key = entry.getKey();
            PersistentGroup group = groupManager.groupMap.get(key);
            // Keys come from the same map, so the lookup should find a group; the fallback empty
            // RectF adds a zero-size rectangle at the origin.
            groupRects.add(group != null ? group.getBounds() : new RectF());
        }
        for (RectF rect : groupRects) {
            Path path = groupPath;
            // Each group becomes a closed rectangle subpath in one shared path, so all group
            // outlines are drawn with a single drawPath call.
            path.moveTo(rect.left, rect.top);
            path.lineTo(rect.right, rect.top);
            path.lineTo(rect.right, rect.bottom);
            path.lineTo(rect.left, rect.bottom);
            path.close();
        }
        PersistentGroup selectedGroup = this.groupSelector.selectionManager.selectedGroup;
        // Without a selected group the border stays off, so selectedPath, empty after reset, is
        // skipped.
        if (selectedGroup == null) {
            groupBorderEnabled = false;
        }
        if (selectedGroup != null) {
            RectF bounds = selectedGroup.getBounds();
            float padding = this.boundsPadding;
            // The group bounds are grown by the padding on every side; for example, bounds (10,
            // 10, 50, 40) with padding 16 become (-6, -6, 66, 56).
            RectF borderBounds = PathUtils.buildResizeBorderPath(
                    new RectF(bounds.left - padding, bounds.top - padding, bounds.right + padding, bounds.bottom + padding),
                    selectedPath, resizeHandleSize, groupResizeBorderVisible);
            canvasBounds = rectMapper.mapRect(borderBounds, canvasMatrix);
        }
        Canvas canvas = this.paperCanvas;
        canvas.save();
        canvas.setMatrix(canvasMatrix);
        // Draw order is paper border, group outlines, selected border, then strokes, so strokes
        // paint over every outline.
        this.paperCanvas.drawPath(this.paperRenderer.borderPath, this.borderPaint);
        canvas.drawPath(groupPath, groupStrokePaint);
        if (groupBorderEnabled) {
            canvas.drawPath(selectedPath, selectedBorderPaint);
        }
        // strokePaint can be reached through strokePaintOf, so its width is set back before
        // every redraw.
        strokePaint.setStrokeWidth(strokeWidth);
        canvas.drawPath(strokePath, strokePaint);
        canvas.restore();
        // Everything above drew only into the bitmap; invalidate asks for an onDraw that copies it
        // to the screen.
        invalidate();
    }

    public static final void setGroupBounds(BackgroundEditorView view, RectF groupBounds) {
        view.groupBounds = groupBounds;
    }

    /**
     * These static forms let code outside this class call the instance methods and reach the
     * fields with the view passed explicitly.
     */
    public static final void applyTransform(BackgroundEditorView view, ScaleData scaleData) {
        view.applyGroupTransform(scaleData);
    }

    public static final void applyStrokes(BackgroundEditorView view, List<? extends PageShape> list) {
        view.setTmpGroupStrokes(list);
    }

    public static final void setGroupVisible(BackgroundEditorView view, boolean groupVisible) {
        view.groupVisible = groupVisible;
    }

    /**
     * Returns the live matrix, so changes made through it affect every later drawing into the
     * bitmap.
     */
    public static final Matrix canvasMatrixOf(BackgroundEditorView view) {
        return view.canvasMatrix;
    }

    public static final void setStrokeObjects(BackgroundEditorView view, List<? extends PageShape> list) {
        view.strokeObjects = list;
    }

    public static final float strokeWidthOf(BackgroundEditorView view) {
        return view.strokeWidth;
    }

    public static final boolean isGroupVisible(BackgroundEditorView view) {
        return view.groupVisible;
    }

    /**
     * This is the paint onDraw uses to copy the bitmap, not a stroke paint.
     */
    public static final Paint paintOf(BackgroundEditorView view) {
        return view.bitmapPaint;
    }

    public static final Function2<Float, Float, PersistentGroup> findGroupAtPointOf(BackgroundEditorView view) {
        return view.findGroupAtPoint;
    }

    public static final GroupManager groupSelectorOf(BackgroundEditorView view) {
        return view.groupSelector;
    }

    /**
     * onSizeChanged replaces the bitmap and canvas, so references taken earlier stop reaching what
     * is shown.
     */
    public static final Bitmap bitmapOf(BackgroundEditorView view) {
        return view.paperBitmap;
    }

    public static final Canvas canvasOf(BackgroundEditorView view) {
        return view.paperCanvas;
    }

    /**
     * Changes to this paint's width last only until the next redraw, which restores strokeWidth.
     */
    public static final Paint strokePaintOf(BackgroundEditorView view) {
        return view.strokePaint;
    }

    public static final RectF groupBoundsOf(BackgroundEditorView view) {
        return view.groupBounds;
    }

    public static final Matrix scratchMatrixOf(BackgroundEditorView view) {
        return view.scratchMatrix;
    }

    public static final RectF canvasBoundsOf(BackgroundEditorView view) {
        return view.canvasBounds;
    }

    public static final List<? extends PageShape> strokeObjectsOf(BackgroundEditorView view) {
        return view.strokeObjects;
    }

    public static final Function2<Float, Float, Boolean> isGroupAtPointOf(BackgroundEditorView view) {
        return view.isGroupAtPoint;
    }

    public static final void redrawCanvasOf(BackgroundEditorView view) {
        view.redrawCanvas();
    }

    /**
     * Matrix をリセットします。
     */
    public final void resetCanvasMatrix() {
        canvasMatrix.setValues(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F});
        redrawCanvas();
        invalidate();
    }

    public final Function1<DoubleTapZoomData, Unit> getCanvasMatrixChangeListenerByDoubleTap() {
        return canvasMatrixChangeListenerByDoubleTap;
    }

    public final Function0<Unit> getClearPersistentGroupSelection() {
        return clearPersistentGroupSelection;
    }

    public final Function0<Unit> getClearTmpGroupOrPersistentGroupSelection() {
        return clearTmpGroupOrPersistentGroupSelection;
    }

    public final Function0<Unit> getClearTmpGroupSelection() {
        return clearTmpGroupSelection;
    }

    public final Function1<DragGroup, Unit> getClearTmpGroupSelectionAndCreateNewTmpGroupSelection() {
        return clearTmpGroupSelectionAndCreateNewTmpGroupSelection;
    }

    public final Controller getController() {
        return controller;
    }

    public final Function1<List<? extends PageShape>, Unit> getCreateTmpGroup() {
        return createTmpGroup;
    }

    public final Function0<PersistentGroup> getFindSelectedPersistentGroup() {
        return findSelectedPersistentGroup;
    }

    public final Function0<Matrix> getGetCanvasMatrix() {
        return canvasMatrixProvider;
    }

    public final Function0<RectF> getGetResizeHandleBounds() {
        return resizeHandleBounds;
    }

    public final Function2<Float, Float, TmpOrPersistentGroupObject> getGetTmpOrPersistentGroupObject() {
        return tmpOrPersistentGroupObject;
    }

    public final boolean getGroupResizeBorderVisible() {
        return groupResizeBorderVisible;
    }

    /**
     * The stored listener accepts GroupEventType or a supertype, so it can be handed out typed for
     * GroupEventType alone.
     */
    public final Function1<GroupEventType, Unit> getGroupStatusChangeListener() {
        return (Function1<GroupEventType, Unit>) groupStatusChangeListener;
    }

    public final Function0<Boolean> getHasTmpGroup() {
        return hasTmpGroup;
    }

    public final Function0<Boolean> getHasTmpGroupOrSelectedPersistentGroup() {
        return hasTmpGroupOrSelectedPersistentGroup;
    }

    public final Function1<List<? extends StrokeCmd>, Unit> getLassoingFinishListener() {
        return lassoingFinishListener;
    }

    /**
     * Narrowed from the stored wildcard type in the same way as the group status listener.
     */
    public final Function4<Integer, Integer, Integer, Integer, Unit> getOnSizeChangeListener() {
        return (Function4<Integer, Integer, Integer, Integer, Unit>) onSizeChangeListener;
    }

    public final Function0<Boolean> getPersistentGroupSelected() {
        return persistentGroupSelected;
    }

    public final Function0<Unit> getRequestRefreshCanvasAll() {
        return requestRefreshCanvasAll;
    }

    public final ScrollListener getScrollEventListener() {
        return scrollEventListener;
    }

    public final String getSelectedPersistentGroupUuid() {
        return selectedPersistentGroupUuid;
    }

    public final Function1<StrokeStopEvent, Unit> getStrokeStopListener() {
        return strokeStopListener;
    }

    public final Function0<List<PageShape>> getTmpGroupStrokeObjectList() {
        return tmpGroupStrokeObjectList;
    }

    public final Function1<ScrollAndScaleData, Unit> getUpdateCanvasMatrixWithScrollOrScaleEvent() {
        return updateCanvasMatrixWithScrollOrScaleEvent;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        onSizeChangeListener.invoke(w, h, oldW, oldH);
        // Bitmap.createBitmap throws on a zero width or height, so nothing is rebuilt until the
        // view has a real size.
        if (w > 0 && h > 0) {
            // A full-size bitmap filled with the paper color replaces the old one, discarding
            // everything drawn earlier.
            paperBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(paperBitmap);
            canvas.drawColor(PaperColors.DEFAULT_PAPER_COLOR);
            paperCanvas = canvas;
            // The paper renderer is updated before the refresh, so redrawCanvas draws its border
            // path with the new size.
            paperRenderer.update(this);
            requestRefreshCanvasAll.invoke();
        }
    }

    /**
     * The new value is used the next time a resize border is built.
     */
    public final void setGroupResizeBorderVisible(boolean groupResizeBorderVisible) {
        this.groupResizeBorderVisible = groupResizeBorderVisible;
    }

    /**
     * Takes effect at the next redrawCanvas, which looks the key up in the rebuilt groupMap.
     */
    public final void setSelectedPersistentGroupUuid(String selectedPersistentGroupUuid) {
        this.selectedPersistentGroupUuid = selectedPersistentGroupUuid;
    }

    // Maps the corners of a rectangle through the given matrix.
    private static final class RectMapper {
        /**
         * Maps the top-left and bottom-right corners only; for example, scale 2 with translation
         * (10, 0) turns (0, 0, 5, 5) into (10, 0, 20, 10).
         */
        public final RectF mapRect(RectF rect, Matrix matrix) {
            float[] pts = {rect.left, rect.top, rect.right, rect.bottom};
            matrix.mapPoints(pts);
            return new RectF(pts[0], pts[1], pts[2], pts[3]);
        }
    }
}
