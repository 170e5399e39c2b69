/*
 * Covers its whole area with one translucent dark gray rectangle, drawn on each onDraw after the
 * base View has drawn. Both constructors set the same color: gray 64 at alpha 200 of 255, about 78
 * percent opaque.
 */
package com.galvivel.app.mivinix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NowloadingView extends View {
    public final Paint paint = new Paint();

    public NowloadingView(Context context) {
        super(context);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.paint.setColor(Color.argb(200, 64, 64, 64));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            throw null;
        }
        super.onDraw(canvas);
        // The rectangle is rebuilt from getWidth and getHeight on every draw, so it follows size
        // changes.
        canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), this.paint);
    }

    /**
     * The constructor used when inflating from layout XML; both arguments must be non-null.
     */
    public NowloadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if (attributeSet == null) {
            Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
            throw null;
        } else {
            this.paint.setColor(Color.argb(200, 64, 64, 64));
        }
    }
}
