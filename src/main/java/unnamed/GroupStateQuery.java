package unnamed;

import com.galvivel.lib.mivinix.BackgroundEditorView;

// Answers a selection question about the editor view, chosen by kind.
public final class GroupStateQuery extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final int kind;

   public final Object editorView;

   /**
    * kind must be 0 to 2, and editorView a BackgroundEditorView, or invoke() fails with a
    * ClassCastException.
    */
   public GroupStateQuery(int kind, Object editorView) {
      super(0);
      this.kind = kind;
      this.editorView = editorView;
   }

   @Override
   public final Object invoke() {
      boolean result;
      switch (this.kind) {
         case 0:
            // The XOR with true negates isEmpty(), so this is true when stroke objects exist.
            result = BackgroundEditorView.strokeObjectsOf((BackgroundEditorView)this.editorView).isEmpty() ^ true;
            break;
         case 1:
            // The stroke check runs only when no persistent group is selected.
            result = ((Boolean)((BackgroundEditorView)this.editorView).getPersistentGroupSelected().invoke()).booleanValue() || !BackgroundEditorView.strokeObjectsOf((BackgroundEditorView)this.editorView).isEmpty();
            break;
         case 2:
            result = ((BackgroundEditorView)this.editorView).getSelectedPersistentGroupUuid() != null;
            break;
         default:
            // Any kind other than 0 to 2 throws a NullPointerException.
            throw null;
      }

      return result;
   }
}
