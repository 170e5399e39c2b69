package unnamed;

import d.k;

public final class NoOpActionAlt extends d.e.b.i implements d.e.a.a_2 {
   public static final NoOpActionAlt one = new NoOpActionAlt(1);
   public static final NoOpActionAlt zero = new NoOpActionAlt(0);
   public final int kind;

   public NoOpActionAlt(int kind) {
      super(0);
      this.kind = kind;
   }

   @Override
   public final Object b() {
      // Kinds 0 and 1 behave identically; any other kind throws a NullPointerException.
      switch (this.kind) {
         case 0:
         case 1:
            return k.a;
         default:
            throw null;
      }
   }
}
