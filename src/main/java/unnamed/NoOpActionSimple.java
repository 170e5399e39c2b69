package unnamed;

import d.k;

public final class NoOpActionSimple extends d.e.b.i implements d.e.a.a_2 {
   public static final NoOpActionSimple one = new NoOpActionSimple(1);
   public static final NoOpActionSimple zero = new NoOpActionSimple(0);
   public final int kind;

   public NoOpActionSimple(int kind) {
      super(0);
      this.kind = kind;
   }

   @Override
   public final Object b() {
      // Both kinds return the same k.a, so one and zero act alike; other kinds throw.
      switch (this.kind) {
         case 0:
         case 1:
            return k.a;
         default:
            throw null;
      }
   }
}
