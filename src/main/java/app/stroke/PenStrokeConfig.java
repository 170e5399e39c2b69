package app.stroke;

/**
 * The pen settings a StrokeView draws with (width and paint); PenConfig is the one kind.
 */
public interface PenStrokeConfig {
}
