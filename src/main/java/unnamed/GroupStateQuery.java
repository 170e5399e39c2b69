package unnamed;

/**
 * The paper view's name for BackgroundGroupCheck: kind 0 has a temporary group, 1 has a temporary
 * group or a selected persistent group, 2 has a selected persistent group.
 */
public final class GroupStateQuery extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final BackgroundGroupCheck check;

   public GroupStateQuery(int kind, Object editorView) {
      super(0);
      this.check = new BackgroundGroupCheck(kind, editorView);
   }

   @Override
   public Object invoke() {
      return check.invoke();
   }
}
