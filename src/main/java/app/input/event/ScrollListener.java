/*
 * Receives scroll callbacks: a begin, ScrollData updates, then an end.
 */
package app.input.event;

public interface ScrollListener {
    void onScrollBegin();

    void onScroll(ScrollData scrollData);

    void onScrollEnd();
}
