package app.stroke;

/**
 * ストロークの変更を監視するリスナー
 */
public interface StrokeListener {
    /** Receives the commands of one finished stroke, from start to stop. */
    void onStrokeCompleted(java.util.List<? extends app.stroke.cmd.StrokeCmd> strokeCmds);
}
