package app.mivinix.editor;

/**
 * Shared stateless instance. Each call returns a new trash can fragment.
 */
public final class ListProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ListProvider INSTANCE = new ListProvider();

    @Override
    public Object invoke() {
        return new TrashcanFragment();
    }

    public ListProvider() {
        super(0);
    }
}
