/*
 * Three page states, each tied to a fixed integer code.
 */
package app.db.item;

public enum PageStatus {
    DEFAULT(0),
    ARCHIVED(1),
    TRASHED(2);

    public final int code;

    PageStatus(int code) {
        this.code = code;
    }
}
