package app.mivinix.db;

import app.stroke.edit.StrokeStore;

/**
 * Adds nothing to StrokeStore; StrokeSession casts it to CommandRepositoryImpl.
 */
public interface CommandRepository extends StrokeStore {
}
