/*
 * A mutable rectangle of four float edges; the constructor sets every edge to one value.
 */
package app.drawing.path;

public class FloatRect {

    public float left;
    public float top;
    public float right;
    public float bottom;

    public FloatRect(float value) {
        left = value;
        top = value;
        right = value;
        bottom = value;
    }
}
