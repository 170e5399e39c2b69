package app.export;

import app.stroke.edit.EditRecord;
import d.e.a.Function1;
import d.e.b.Intrinsics;
import d.e.b.Lambda;
import d.Unit;

/**
 * Adapts a JsonCommandWriter to a one-argument callback.
 */
public final class CommandWriterFunction extends Lambda implements Function1 {
    public final CommandOutputTarget writer;

    @Override
    public Object invoke(Object cmdArg) {
        EditRecord cmd = (EditRecord) cmdArg;
        if(cmd == null) {
            Intrinsics.a("cmd");
            throw null;
        }
        ((JsonCommandWriter)writer).writeCommand(cmd);
        return Unit.INSTANCE;
    }

    public CommandWriterFunction(CommandOutputTarget writer) {
        super(1);
        this.writer = writer;
    }
}
