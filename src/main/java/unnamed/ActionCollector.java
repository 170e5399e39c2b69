package unnamed;

import app.action.stroke.SyncTask;

import app.canvas.StrokeCommandHandler;

import kotlin.Unit;

// Every kind adds the given action to the host's command list.
public final class ActionCollector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final int kind;
   public final Object host;

   public ActionCollector(int kind, Object host) {
      super(1);
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
            // All six kinds share this path; value must be a SyncTask or the cast throws.
            SyncTask action = (SyncTask)value;
            // A null action goes to Intrinsics.checkNotNullParameter with the name "action"; the
            // throw null after it raises a NullPointerException if that call returns.
            if (action == null) {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
               throw null;
            }

            ((StrokeCommandHandler)this.host).commandList.add(action);
            return Unit.INSTANCE;
         default:
            throw null;
      }
   }
}
