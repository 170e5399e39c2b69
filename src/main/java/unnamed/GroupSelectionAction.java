/*
 * Runs one editor-view step chosen by kind and returns Unit: kind 0 drops the persistent group
 * uuid and redraws, kind 1 invokes the temporary or persistent clear callback, kind 2 hides the
 * temporary group and reports TMP_GROUP_DISAPPEAR, kind 3 reports PERSISTENT_GROUP_UNSELECTED and
 * kind 4 only redraws.
 */
package unnamed;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import app.drawing.group.GroupEventType;

import kotlin.Unit;

// Clears or updates the group selection of the editor view, chosen by kind.
public final class GroupSelectionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final int kind;
   /**
    * Held as Object and cast on each use, so anything but a BackgroundEditorView fails with a
    * ClassCastException when invoked.
    */
   public final Object editorView;

   public GroupSelectionAction(int kind, Object editorView) {
      super(0);
      this.kind = kind;
      this.editorView = editorView;
   }

   @Override
   public final Object invoke() {
      kotlin.jvm.functions.Function0<Unit> clearSelection;
      switch (this.kind) {
         case 0:
            // The check is itself a Function0 whose result is unboxed, so a null result throws;
            // when it is false nothing changes.
            if ((Boolean)((BackgroundEditorView)this.editorView).getPersistentGroupSelected().invoke()) {
               ((BackgroundEditorView)this.editorView).setSelectedPersistentGroupUuid(null);
               BackgroundEditorView.redrawCanvasOf((BackgroundEditorView)this.editorView);
            }

            return Unit.INSTANCE;
         case 1:
            // With group bounds present, the group selector is cleared and the temp-selection
            // callback is chosen; otherwise the persistent one is, so exactly one callback runs.
            if (BackgroundEditorView.hasGroupBounds((BackgroundEditorView)this.editorView)) {
               BackgroundEditorView.groupSelectorOf((BackgroundEditorView)this.editorView).clear();
               clearSelection = ((BackgroundEditorView)this.editorView).getClearTmpGroupSelection();
            } else {
               clearSelection = ((BackgroundEditorView)this.editorView).getClearPersistentGroupSelection();
            }

            clearSelection.invoke();
            return Unit.INSTANCE;
         case 2:
            // Runs only while the group is visible; visibility, bounds and stroke objects are
            // reset before the redraw and the notice.
            if (BackgroundEditorView.isGroupVisible((BackgroundEditorView)this.editorView)) {
               BackgroundEditorView.setGroupVisible((BackgroundEditorView)this.editorView, false);
               BackgroundEditorView.setGroupBounds((BackgroundEditorView)this.editorView, null);
               BackgroundEditorView.setStrokeObjects((BackgroundEditorView)this.editorView, kotlin.collections.CollectionsKt.emptyList());
               BackgroundEditorView.redrawCanvasOf((BackgroundEditorView)this.editorView);
               BackgroundEditorView.notifyGroupStatusChanged((BackgroundEditorView)this.editorView, GroupEventType.TMP_GROUP_DISAPPEAR);
            }

            return Unit.INSTANCE;
         case 3:
            BackgroundEditorView.notifyGroupStatusChanged((BackgroundEditorView)this.editorView, GroupEventType.PERSISTENT_GROUP_UNSELECTED);
            return Unit.INSTANCE;
         case 4:
            BackgroundEditorView.redrawCanvasOf((BackgroundEditorView)this.editorView);
            return Unit.INSTANCE;
         default:
            throw null;
      }
   }
}
