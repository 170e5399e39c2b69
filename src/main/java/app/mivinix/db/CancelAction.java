package app.mivinix.db;

/**
 * Sets the owning store's cancelled flag, which ends a running subscribe loop.
 */
public final class CancelAction extends d.e.b.i implements d.e.a.a_2 {
    public final CommandStore owner;

    @Override
    public Object b() {
        this.owner.cancelled = true;
        return d.k.a;
    }

    public CancelAction(CommandStore store) {
        super(0);
        this.owner = store;
    }
}
