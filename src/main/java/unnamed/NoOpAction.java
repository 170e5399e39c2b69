/*
 * Provides three shared do-nothing Function0 instances, kinds 0 to 2.
 */
package unnamed;

import kotlin.Unit;

public final class NoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final NoOpAction one = new NoOpAction(1);
   public static final NoOpAction two;
   public static final NoOpAction zero = new NoOpAction(0);
   public final int kind;

   static {
      two = new NoOpAction(2);
   }

   public NoOpAction(int kind) {
      super(0);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 to 2 all return the same Unit.INSTANCE; other kinds throw a NullPointerException.
      switch (this.kind) {
         case 0:
         case 1:
         case 2:
            return Unit.INSTANCE;
         default:
            throw null;
      }
   }
}
