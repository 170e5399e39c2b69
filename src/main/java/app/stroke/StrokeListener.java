package app.stroke;

/**
 * ストロークの変更を監視するリスナー
 */
public interface StrokeListener {
}
