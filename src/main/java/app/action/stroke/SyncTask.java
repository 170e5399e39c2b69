/*
 * Declares a task that can be started, executed, polled for completion and cancelled.
 */
package app.action.stroke;

public interface SyncTask {
  void execute();

  void start();

  boolean isDone();

  void cancel();
}
