/*
 * A no-argument Kotlin function that builds a new NowLoadingFragment on each invoke; INSTANCE
 * shares the function object, not a fragment.
 */
package app.mivinix.editor;

public final class NowLoadingFragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NowLoadingFragmentProvider INSTANCE = new NowLoadingFragmentProvider();

    @Override
    public Object invoke() {
        return new NowLoadingFragment();
    }

    public NowLoadingFragmentProvider() {
        super(0);
    }
}
