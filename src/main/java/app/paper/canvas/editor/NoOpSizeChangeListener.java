package app.paper.canvas.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * 4つの int を受け取って何もしないコールバック。
 */
public final class NoOpSizeChangeListener extends Lambda implements Function4 {
    public static final NoOpSizeChangeListener INSTANCE = new NoOpSizeChangeListener();

    public NoOpSizeChangeListener() {
        super(4);
    }

    /**
     * The four values are accepted and not used.
     */
    public final void invoke(int i, int i2, int i3, int i4) {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Null arguments fail on unboxing. Any Number is accepted and narrowed with intValue, so
        // 2.9 becomes 2.
        invoke(((Number) obj).intValue(), ((Number) obj2).intValue(),
                ((Number) obj3).intValue(), ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
