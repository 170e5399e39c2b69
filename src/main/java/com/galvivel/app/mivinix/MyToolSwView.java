/*
 * Draws a three-way tool switch for pen, eraser and selection and changes the tool on a tap.
 * onDraw rebuilds swTool's path on every frame, lifting the active tool's shape by less than the
 * others, then writes each shape's word. onTouchEvent splits the bounds into equal thirds on a
 * down event, sets the new mode, redraws and notifies every registered listener. Hiding selection
 * drops its shape and word and makes taps on its third do nothing.
 */
package com.galvivel.app.mivinix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.canvas.BaseIconView;
import app.canvas.CommandMarker;
import app.mivinix.editor.ToolModeController;
import app.drawing.path.IconPaths;
import app.input.event.ToolModeSwitch;
import app.pen.tool.ToolButtonModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class MyToolSwView extends BaseIconView {
    
    /**
     * Kept equal to swTool.selectionHidden by setSelectionModeHidden; onTouchEvent reads this
     * copy, onDraw reads the model's.
     */
    public boolean selectionModeHidden;
    
    /**
     * Holds the mode, bounds, shape x positions, icon size and the path that onDraw reuses.
     */
    public final ToolButtonModel swTool;
    
    public final ArrayList<CommandMarker> listeners;

    /** The words "Pen", "Eraser" and "Select", written across the three shapes, and their paint. */
    public final String[] words;
    public final Paint wordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            throw null;
        }
        Paint paint = getPaint();
        // Resetting first makes each frame's shapes replace the last frame's instead of piling
        // onto them.
        swTool.path.reset();
        ToolButtonModel.ToolMode mode = swTool.mode;
        // the active tool gets a smaller upward offset than the other tools
        float selectionOffset;
        if (mode == ToolButtonModel.ToolMode.PEN) {
            // Offsets are truncated to whole pixels and negated, so the shapes move upward.
            // Example: iconSize 50 gives -5 for the active tool and -25 for the others.
            float penOffset = (int) (swTool.iconSize * 0.1F) * -1;
            swTool.appendSvg(swTool.path, swTool.penX, penOffset, IconPaths.SVG_PEN);
            float eraserOffset = (int) (swTool.iconSize * 0.5F) * -1;
            swTool.appendSvg(swTool.path, swTool.eraserX, eraserOffset, IconPaths.SVG_ERASER);
            // With selection hidden, the two shapes built so far are the whole picture.
            if (swTool.selectionHidden) {
                canvas.drawPath(swTool.path, paint);
                drawWords(canvas);
                return;
            }
            selectionOffset = swTool.iconSize * 0.5F;
        } else if (mode != ToolButtonModel.ToolMode.ERASER) {
            // Here the mode is neither pen nor eraser, so pen and eraser get the half-size offset
            // and selection gets the tenth.
            float penOffset = (int) (swTool.iconSize * 0.5F) * -1;
            swTool.appendSvg(swTool.path, swTool.penX, penOffset, IconPaths.SVG_PEN);
            float eraserOffset = (int) (swTool.iconSize * 0.5F) * -1;
            swTool.appendSvg(swTool.path, swTool.eraserX, eraserOffset, IconPaths.SVG_ERASER);
            if (swTool.selectionHidden) {
                canvas.drawPath(swTool.path, paint);
                drawWords(canvas);
                return;
            }
            selectionOffset = swTool.iconSize * 0.1F;
        } else {
            float penOffset = (int) (swTool.iconSize * 0.5F) * -1;
            swTool.appendSvg(swTool.path, swTool.penX, penOffset, IconPaths.SVG_PEN);
            float eraserOffset = (int) (swTool.iconSize * 0.1F) * -1;
            swTool.appendSvg(swTool.path, swTool.eraserX, eraserOffset, IconPaths.SVG_ERASER);
            if (swTool.selectionHidden) {
                canvas.drawPath(swTool.path, paint);
                drawWords(canvas);
                return;
            }
            selectionOffset = swTool.iconSize * 0.5F;
        }
        // Truncated and negated like the other offsets.
        float selectionY = (int) selectionOffset * -1;
        swTool.appendSvg(swTool.path, swTool.selectionX, selectionY, IconPaths.SVG_SELECTION);
        canvas.drawPath(swTool.path, paint);
        drawWords(canvas);
    }

    /**
     * Writes each tool's word across the lower part of its shape, which shows below the top edge
     * whether the shape hangs at the active offset or the other one.
     */
    private void drawWords(Canvas canvas) {
        // Indexed by declaration order, so the enum's first three values must be pen, eraser and
        // selection to match lefts and words.
        ToolButtonModel.ToolMode[] modes = ToolButtonModel.ToolMode.values();
        float[] lefts = {swTool.penX, swTool.eraserX, swTool.selectionX};
        for (int i = 0; i < (swTool.selectionHidden ? 2 : 3); i++) {
            // The baseline sits 0.8 of a size below the shape's top. Example: iconSize 50 gives
            // top -25 and baseline 15 for an inactive tool, and top -5 and baseline 35 for the
            // active one.
            float top = (int) (swTool.iconSize * (swTool.mode == modes[i] ? 0.1F : 0.5F)) * -1;
            // With center alignment, each word is centered half a size right of its shape's left
            // edge.
            canvas.drawText(words[i], lefts[i] + swTool.iconSize / 2, top + swTool.iconSize * 0.8F, wordPaint);
        }
    }

    /**
     * Listeners are notified in the order they were added; one added twice is notified twice.
     */
    public final void addListener(CommandMarker toolModeController) {
        if (toolModeController != null) {
            this.listeners.add(toolModeController);
        } else {
            Intrinsics.checkNotNullParameter(toolModeController, "listener");
            throw null;
        }
    }

    public MyToolSwView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (attributeSet == null) {
            Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
            throw null;
        }
        
        // The switch starts in pen mode.
        this.swTool = new ToolButtonModel(getIconWidthAndHeight(), getIconPadding(), ToolButtonModel.ToolMode.PEN);
        this.listeners = new ArrayList<CommandMarker>();
        this.words = new String[] {context.getString(R.string.tool_pen), context.getString(R.string.tool_eraser),
                context.getString(R.string.tool_selection)};
        // white on the dark shapes, small enough that the longest word fits half a shape's width
        wordPaint.setColor(Color.WHITE);
        wordPaint.setTextAlign(Paint.Align.CENTER);
        wordPaint.setFakeBoldText(true);
        wordPaint.setTextSize(swTool.iconSize * 0.2F);
        // Starts at a fifth of the icon size and shrinks proportionally for any word wider than
        // half a size, so the smallest size over all words stays. Example: iconSize 100 gives 20,
        // and a word measuring 60 at that size brings it down to 20 × 50 / 60, about 16.7.
        for (String word : words) {
            wordPaint.setTextSize(Math.min(wordPaint.getTextSize(), wordPaint.getTextSize() * swTool.iconSize * 0.5F / wordPaint.measureText(word)));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            Intrinsics.checkNotNullParameter(motionEvent, "event");
            throw null;
        }
        // Only a down event can switch the tool; every other action returns false.
        if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            if (swTool.bounds.contains(x, y)) {
                // the bounds are split into three equal parts: pen, eraser, selection
                float top = swTool.bounds.top;
                float bottom = swTool.bounds.bottom;
                // Example: left 0 and right 90 give thirds of 30, so the pen covers 0–30,
                // the eraser 30–60 and the selection the rest.
                float right = swTool.bounds.right;
                float left = swTool.bounds.left;
                float third = ((right - left) / 3);
                RectF penBounds = new RectF(left, top, left + third, bottom);
                RectF eraserBounds = new RectF(swTool.bounds.left + third, top, swTool.bounds.left + 2 * third, bottom);
                // Taps on the active tool's third, or on the selection third while selection is
                // hidden, return false without notifying anyone.
                if (!penBounds.contains(x, y)) {
                    if (eraserBounds.contains(x, y)) {
                        if (swTool.mode != ToolButtonModel.ToolMode.ERASER) {
                            // The mode changes before invalidate, so the next onDraw shows the new
                            // tool; listeners are told before performClick, whose result is
                            // returned.
                            swTool.setMode(ToolButtonModel.ToolMode.ERASER);
                            invalidate();
                            notifyToolMode(ToolModeSwitch.TOOL_MODE_SW_TO_ERASER);
                            return performClick();
                        }
                    } else if (!selectionModeHidden) {
                        if (swTool.mode != ToolButtonModel.ToolMode.SELECTION) {
                            swTool.setMode(ToolButtonModel.ToolMode.SELECTION);
                            invalidate();
                            notifyToolMode(ToolModeSwitch.TOOL_MODE_SW_TO_SELECTION);
                            return performClick();
                        }
                    } else return false;
                } else if (swTool.mode != ToolButtonModel.ToolMode.PEN) {
                    swTool.setMode(ToolButtonModel.ToolMode.PEN);
                    invalidate();
                    notifyToolMode(ToolModeSwitch.TOOL_MODE_SW_TO_PEN);
                    return performClick();
                }
            }
        }
        return false;
    }

    /**
     * Sets both copies of the flag without calling invalidate, and the current mode is kept even
     * when it is selection.
     */
    public final void setSelectionModeHidden(boolean hidden) {
        selectionModeHidden = hidden;
        swTool.selectionHidden = hidden;
    }

    /**
     * Calls onToolModeChanged on each listener in insertion order, casting each to
     * ToolModeController, so any other CommandMarker throws ClassCastException here.
     */
    public final void notifyToolMode(ToolModeSwitch modeSwitch) {
        Iterator<CommandMarker> it = listeners.iterator();
        while (it.hasNext()) {
            ((ToolModeController) it.next()).onToolModeChanged(modeSwitch);
        }
    }

    public final boolean getSelectionModeHidden() {
        return selectionModeHidden;
    }

    public final ToolButtonModel getSwTool() {
        return swTool;
    }
}
