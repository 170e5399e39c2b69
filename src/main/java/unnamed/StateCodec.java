package unnamed;

import kotlin.Triple;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

// Kind 0 hands each stored value back to its element; kind 1 stores the value each element returns.
public final class StateCodec extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   public static final StateCodec one = new StateCodec(1);
   public static final StateCodec zero = new StateCodec(0);
   public final int kind;

   public StateCodec(int kind) {
      super(2);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object stateValue, Object elementValue) {
      switch (this.kind) {
         case 0: {
            Triple<CoroutineContext, Object[], kotlin.jvm.internal.Ref.IntRef> state = (Triple<CoroutineContext, Object[], kotlin.jvm.internal.Ref.IntRef>)stateValue;
            CoroutineContext.Element element = (CoroutineContext.Element)elementValue;
            if (state == null) {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
               throw null;
            }

            if (element == null) {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");
               throw null;
            }

            // Only ThreadContextElement elements take part; any other element leaves state and its index unchanged.
            if (element instanceof ThreadContextElement) {
               CoroutineContext context = state.getFirst();
               // Reads the slot at state.getThird(), then advances it, so values come back in the
               // order kind 1 stored them.
               Object value = state.getSecond()[state.getThird().element++];
               ((ThreadContextElement)element).restoreThreadContext(context, value);
            }

            // The same state is returned, so the next call continues from the advanced index.
            return state;
         }
         case 1: {
            Triple<CoroutineContext, Object[], kotlin.jvm.internal.Ref.IntRef> state = (Triple<CoroutineContext, Object[], kotlin.jvm.internal.Ref.IntRef>)stateValue;
            CoroutineContext.Element element = (CoroutineContext.Element)elementValue;
            if (state == null) {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
               throw null;
            }

            if (element == null) {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");
               throw null;
            }

            if (element instanceof ThreadContextElement) {
               CoroutineContext context = state.getFirst();
               Object value = ((ThreadContextElement)element).updateThreadContext(context);
               // Writes at state.getThird() and advances it; with too few slots this throws
               // ArrayIndexOutOfBoundsException.
               state.getSecond()[state.getThird().element++] = value;
            }

            return state;
         }
         default:
            throw null;
      }
   }
}
