package app.data;

import app.stroke.edit.StrokeStore;

/**
 * The command store a PageLoader replays pages from; CommandRepository is one.
 */
public interface PageDatabase extends StrokeStore {
}
