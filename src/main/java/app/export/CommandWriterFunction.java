/*
 * A per-record callback used during export: each EditRecord it receives becomes one JSON line
 * through the wrapped writer.
 */
package app.export;

import app.stroke.edit.EditRecord;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CommandWriterFunction extends Lambda implements Function1 {
    public final CommandOutputTarget writer;

    @Override
    public Object invoke(Object cmdArg) {
        EditRecord cmd = (EditRecord) cmdArg;
        if(cmd == null) {
            Intrinsics.checkNotNullParameter(cmd, "cmd");
            throw null;
        }
        ((JsonCommandWriter)writer).writeCommand(cmd);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 is passed to Lambda, matching the single-argument invoke.
     */
    public CommandWriterFunction(CommandOutputTarget writer) {
        super(1);
        this.writer = writer;
    }
}
