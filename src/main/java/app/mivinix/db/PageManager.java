package app.mivinix.db;

/**
 * Callers cast this to PageRepository to reach its methods.
 */
public interface PageManager {
}
