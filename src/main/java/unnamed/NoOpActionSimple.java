package unnamed;

import kotlin.Unit;

public final class NoOpActionSimple extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final NoOpActionSimple one = new NoOpActionSimple(1);
   public static final NoOpActionSimple zero = new NoOpActionSimple(0);
   public final int kind;

   public NoOpActionSimple(int kind) {
      super(0);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Both kinds return the same Unit.INSTANCE, so one and zero act alike; other kinds throw.
      switch (this.kind) {
         case 0:
         case 1:
            return Unit.INSTANCE;
         default:
            throw null;
      }
   }
}
