package app.mivinix.editor;

/**
 * Shared stateless instance that hands out a new loading fragment on each call.
 */
public final class DefaultStateProvider extends d.e.b.i implements d.e.a.a_2 {
    public static final DefaultStateProvider INSTANCE = new DefaultStateProvider();

    @Override
    public Object b() {
        return new NowLoadingFragment();
    }

    public DefaultStateProvider() {
        super(0);
    }
}
