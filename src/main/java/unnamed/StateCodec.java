package unnamed;

import e.a.a.t;
import e.a.ta;
import e.a.z;

// Kind 0 hands each stored value back to its element; kind 1 stores the value each element returns.
public final class StateCodec extends d.e.b.i implements d.e.a.c_2 {
   public static final StateCodec one = new StateCodec(1);
   public static final StateCodec zero = new StateCodec(0);
   public final int kind;

   public StateCodec(int kind) {
      super(2);
      this.kind = kind;
   }

   @Override
   public final Object a(Object stateValue, Object elementValue) {
      switch (this.kind) {
         case 0: {
            t state = (t)stateValue;
            d.b.f.a_2 element = (d.b.f.a_2)elementValue;
            if (state == null) {
               d.e.b.h.a("state");
               throw null;
            }

            if (element == null) {
               d.e.b.h.a("element");
               throw null;
            }

            // Only ta elements take part; any other element leaves state and its index unchanged.
            if (element instanceof ta) {
               d.b.f context = state.a();
               // Reads the slot at state.b, then advances it, so values come back in the order
               // kind 1 stored them.
               Object value = state.a[state.b++];
               ((z)element).a(context, value);
            }

            // The same state is returned, so the next call continues from the advanced index.
            return state;
         }
         case 1: {
            t state = (t)stateValue;
            d.b.f.a_2 element = (d.b.f.a_2)elementValue;
            if (state == null) {
               d.e.b.h.a("state");
               throw null;
            }

            if (element == null) {
               d.e.b.h.a("element");
               throw null;
            }

            if (element instanceof ta) {
               d.b.f context = state.a();
               Object value = ((z)element).b(context);
               // Writes at state.b and advances it; with too few slots this throws
               // ArrayIndexOutOfBoundsException.
               state.a[state.b++] = value;
            }

            return state;
         }
         default:
            throw null;
      }
   }
}
