package app.host;

/**
 * Something that provides the activity context (ActivityHolder).
 */
public interface ActivityProvider {
}
