/*
 * Supplies false through Function0: both shared instances, kinds 0 and 1, return a boxed false,
 * and any other kind passed to the constructor makes invoke throw a NullPointerException.
 */
package unnamed;

public final class FalseSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final FalseSupplier one = new FalseSupplier(1);
   public static final FalseSupplier zero = new FalseSupplier(0);
   public final int kind;

   public FalseSupplier(int kind) {
      super(0);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      boolean result;
      switch (this.kind) {
         case 0:
         case 1:
            result = false;
            break;
         default:
            throw null;
      }

      return result;
   }
}
