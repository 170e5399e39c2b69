package app.mivinix.editor;

/**
 * Shared stateless instance that hands out a new loading fragment on each call.
 */
public final class DefaultStateProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultStateProvider INSTANCE = new DefaultStateProvider();

    @Override
    public Object invoke() {
        return new NowLoadingFragment();
    }

    public DefaultStateProvider() {
        super(0);
    }
}
