/*
 * Function0 that sets its CommandStore's cancelled flag, so a running subscribe loop stops before
 * reading its next row.
 */
package app.mivinix.db;

public final class CancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CommandStore owner;

    @Override
    public Object invoke() {
        this.owner.cancelled = true;
        return kotlin.Unit.INSTANCE;
    }

    public CancelAction(CommandStore store) {
        super(0);
        this.owner = store;
    }
}
