package unnamed;

public final class FalseSupplier extends d.e.b.i implements d.e.a.a_2 {
   public static final FalseSupplier one = new FalseSupplier(1);
   public static final FalseSupplier zero = new FalseSupplier(0);
   public final int kind;

   public FalseSupplier(int kind) {
      super(0);
      this.kind = kind;
   }

   @Override
   public final Object b() {
      boolean result;
      // Both kinds return false, boxed as a Boolean; any other kind throws a NullPointerException.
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
