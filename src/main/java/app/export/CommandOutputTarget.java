package app.export;

/**
 * Marker interface with no methods; CommandWriterFunction casts it to JsonCommandWriter.
 */
public interface CommandOutputTarget {
}
