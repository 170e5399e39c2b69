/*
 * Declares an empty interface that PageEntity implements; it requires no methods.
 */
package app.db.item;

public interface PageItem {
}
