package app.canvas;

import d.e.b.i;
import d.k;

/**
 * Ignores its argument and returns k.a; CanvasController starts with it as eventListener.
 */
public final class NoOpCanvasEventHandler extends i implements d.e.a.b_2
{
    public static final NoOpCanvasEventHandler instance;
    
    public NoOpCanvasEventHandler() {
        super(1);
    }
    
    @Override
    public Object a(final Object o) {
        return k.a;
    }
    
    static {
        instance = new NoOpCanvasEventHandler();
    }
}
