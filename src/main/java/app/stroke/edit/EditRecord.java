package app.stroke.edit;

/**
 * One stored edit; CommandEntity is the only implementation and consumers cast to it.
 */
public interface EditRecord {
}
