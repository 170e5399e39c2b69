/*
 * Declares two drag modes, SELF_TO_SELF and ANOTHER_TO_SELF.
 */
package app.stroke.drag;

public enum DragMode {
  SELF_TO_SELF,
  ANOTHER_TO_SELF;
}
