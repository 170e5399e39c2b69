/*
 * An empty interface; CommandReaderTask casts it to a concrete importer before use.
 */
package app.export;

public interface CommandReader {
}
