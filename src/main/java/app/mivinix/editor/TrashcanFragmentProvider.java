/*
 * A no-argument Kotlin function that builds a new TrashcanFragment on each invoke; INSTANCE shares
 * the function object, not a fragment.
 */
package app.mivinix.editor;

public final class TrashcanFragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TrashcanFragmentProvider INSTANCE = new TrashcanFragmentProvider();

    @Override
    public Object invoke() {
        return new TrashcanFragment();
    }

    public TrashcanFragmentProvider() {
        super(0);
    }
}
