package app.stroke.edit;

/**
 * Handle that cancels a running load; ObserverList is the only implementation and stores cast to it.
 */
public interface LoadCanceller {
}
