package app.export;

/**
 * Marker interface with no methods; CommandWriterTask casts it to CommandWriter.
 */
public interface CommandWriterSource {
}
