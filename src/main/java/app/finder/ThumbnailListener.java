/*
 * An interface that declares no members and defines no behavior.
 */
package app.finder;

public interface ThumbnailListener {
}
