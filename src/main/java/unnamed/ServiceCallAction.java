package unnamed;

import app.mivinix.editor.EditorPresenter;

public final class ServiceCallAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final Object presenter;

   public ServiceCallAction(int kind, Object presenter) {
      super(0);
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Kinds 0 and 1 ask the presenter's history about undo and redo; presenter must be an
            // EditorPresenter.
            return ((EditorPresenter)this.presenter).actionHistory.canUndo();
         case 1:
            return ((EditorPresenter)this.presenter).actionHistory.canRedo();
         default:
            throw null;
      }
   }
}
