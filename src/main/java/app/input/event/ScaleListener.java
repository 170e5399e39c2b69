/*
 * Receives scale callbacks: a begin, ScaleData updates, then an end.
 */
package app.input.event;

public interface ScaleListener {
    void onScaleBegin();

    void onScale(ScaleData scaleData);

    void onScaleEnd();
}
