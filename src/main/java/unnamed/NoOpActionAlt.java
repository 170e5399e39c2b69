/*
 * Provides two shared do-nothing Function0 instances, kinds 0 and 1, whose invoke returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class NoOpActionAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final NoOpActionAlt one = new NoOpActionAlt(1);
   public static final NoOpActionAlt zero = new NoOpActionAlt(0);
   public final int kind;

   public NoOpActionAlt(int kind) {
      super(0);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
         case 1:
            return Unit.INSTANCE;
         // A directly constructed instance with another kind throws a NullPointerException here.
         default:
            throw null;
      }
   }
}
