package app.drawing.path;

import d.e.a.Function2;
import d.e.b.FloatRef;
import d.e.b.Intrinsics;
import d.e.b.Lambda;
import d.Unit;

public final class CursorPointCommand extends Lambda implements Function2 {
    public final FloatRef cursorX;
    public final FloatRef cursorY;

    @Override
    public Object invoke(Object tokenArg, Object drawCmdArg) {
        Shape2 token = (Shape2) tokenArg;
        Function2 drawCmd = (Function2) drawCmdArg;
        if(token == null) {
            Intrinsics.a("token");
            throw null;
        } else if(drawCmd == null) {
            Intrinsics.a("drawCmd");
            throw null;
        } else {
            // The token is given the shared cursor before its point is read. The cursor moves to
            // the drawn point only after drawing, so the next command continues from where this
            // one ended.
            float lastX = this.cursorX.element;
            float lastY = this.cursorY.element;
            token.cursorX = lastX;
            token.cursorY = lastY;
            float pointX = Shape2.pointX(token, 0, 1);
            float pointY = Shape2.pointY(token, 0, 1);
            drawCmd.invoke(pointX, pointY);
            this.cursorX.element = pointX;
            this.cursorY.element = pointY;
            return Unit.INSTANCE;
        }
    }

    public CursorPointCommand(FloatRef cursorX, FloatRef cursorY) {
        super(2);
        this.cursorX = cursorX;
        this.cursorY = cursorY;
    }
}
