/*
 * Immutable stroke row: its own uuid, the uuid of its page, point data held as one string, and
 * integer color and width that the adapters bind.
 */
package app.db.item;

public final class Stroke {
    public final String uuid;
    public final String pageUuid;
    public final String pts;
    public final int color;
    public final int width;

    public Stroke(String uuid, String pageUuid, String pts, int color, int width) {
        this.uuid = uuid;
        this.pageUuid = pageUuid;
        this.pts = pts;
        this.color = color;
        this.width = width;
    }

    public int getColor() {
        return this.color;
    }

    public int getWidth() {
        return this.width;
    }
}
