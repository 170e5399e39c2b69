package app.canvas;

/**
 * StrokeEditor extends this interface. EditorAdapter returns an empty string here.
 */
public interface PageProvider {
    /**
     * Gets the page's unique identifier.
     *
     * @return A page UUID.
     */
    String getPageUuid();
}
