/*
 * Supplies false through Function0: the four shared instances, kinds 0 to 3, all return a boxed
 * false from invoke, so any of them can be used in place of another.
 */
package unnamed;

public final class FalseProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final FalseProvider one = new FalseProvider(1);
   public static final FalseProvider three = new FalseProvider(3);
   public static final FalseProvider two = new FalseProvider(2);
   public static final FalseProvider zero = new FalseProvider(0);
   public final int kind;

   public FalseProvider(int kind) {
      super(0);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      boolean result;
      switch (this.kind) {
         case 0:
         case 1:
         case 2:
         case 3:
            result = false;
            break;
         default:
            // Only a directly constructed instance with another kind reaches this, and it throws a
            // NullPointerException.
            throw null;
      }

      return result;
   }
}
