/*
 * Joins StrokeStore and PageDatabase into one type with no members of its own.
 */
package app.mivinix.db;

import app.data.PageDatabase;
import app.stroke.edit.StrokeStore;

public interface CommandRepository extends StrokeStore, PageDatabase {
}
