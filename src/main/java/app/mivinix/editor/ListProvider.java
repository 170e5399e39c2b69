package app.mivinix.editor;

/**
 * Shared stateless instance. Each call returns a new trash can fragment.
 */
public final class ListProvider extends d.e.b.i implements d.e.a.a_2 {
    public static final ListProvider INSTANCE = new ListProvider();

    @Override
    public Object b() {
        return new TrashcanFragment();
    }

    public ListProvider() {
        super(0);
    }
}
