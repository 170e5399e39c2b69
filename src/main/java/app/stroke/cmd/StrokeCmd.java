package app.stroke.cmd;

/**
 * ストロークの変更コマンド
 *
 * <br/> 実装候補
 * <pre class="sh">
 * ┌ DefaultStrokeCmd
 * ├ StartStrokeCmd
 * └ StopStrokeCmd
 * </pre>
 */
public interface StrokeCmd {
    /**
     * ストローク開始
     */
    boolean isStart();
    /**
     * ストローク終了
     */
    boolean isStop();

    /**
     * ストロークを構成する点のX座標
     */
    float getX();

    /**
     * ストロークを構成する点のY座標
     */
    float getY();
}
