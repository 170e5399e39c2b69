package app.canvas;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Ignores its argument and returns Unit.INSTANCE; CanvasController starts with it as eventListener.
 */
public final class NoOpCanvasEventHandler extends Lambda implements kotlin.jvm.functions.Function1
{
    public static final NoOpCanvasEventHandler instance;
    
    public NoOpCanvasEventHandler() {
        super(1);
    }
    
    @Override
    public Object invoke(final Object o) {
        return Unit.INSTANCE;
    }
    
    static {
        instance = new NoOpCanvasEventHandler();
    }
}
