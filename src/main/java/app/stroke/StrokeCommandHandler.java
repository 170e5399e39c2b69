/*
 * Routes each StrokeCmd from the touch tracker according to the edit mode. In STROKE mode, a start
 * command refreshes the editors and begins a fresh command list. Middle points extend that list
 * and redraw an unsimplified preview. A stop command redraws a simplified path, hands the list to
 * the listeners, then empties both the path and the list. In ERASER mode, the point's coordinates
 * go to eraseStrokesAt instead.
 */
package app.stroke;

import app.stroke.cmd.StrokeCmd;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * コマンド実行
 * <br/> 通常モード/消しゴムモードを切り替えながらコマンドを処理する
 */
public final class StrokeCommandHandler extends Lambda implements Function1 {

    public StrokeCommandHandler(StrokeView view) {
        super(1);
        this.view = view;
    }

    public final StrokeView view;

    @Override
    public Object invoke(Object command) {
        StrokeCmd strokeCmd = (StrokeCmd)command;
        if(strokeCmd == null) {
            Intrinsics.checkNotNullParameter(strokeCmd, "strokeCmd");
            throw null;
        }
        if(this.view.getEditMode() == EditMode.STROKE) {
            if(strokeCmd.isStart()) {
                StrokeView.refreshEditors(this.view);
                StrokeView.getStrokeCmds(this.view).clear();
                StrokeView.getStrokeCmds(this.view).add(strokeCmd);
            } else if(strokeCmd.isStop()) {
                StrokeView.getStrokeCmds(this.view).add(strokeCmd);
                StrokeView.rebuildPath(this.view, true);
                this.view.invalidate();
                StrokeView.notifyListeners(this.view, StrokeView.getStrokeCmds(this.view));
                StrokeView.getTmpPath(this.view).reset();

                // Listeners receive the live list, so any listener that keeps it must copy it
                // inside the callback; it is emptied here, ready for the next stroke.
                StrokeView.getStrokeCmds(this.view).clear();

            } else {
                StrokeView.getStrokeCmds(this.view).add(strokeCmd);
                StrokeView.rebuildPath(this.view, false);
                this.view.invalidate();
            }
        } else {
            // In eraser mode every point goes to eraseStrokesAt, except a command flagged as both
            // start and stop.
            if(!(strokeCmd.isStart() && strokeCmd.isStop())) {
                StrokeView.eraseStrokesAt(this.view, strokeCmd.getX(), strokeCmd.getY());
            }
        }
        return Unit.INSTANCE;
    }
}
