/*
 * Lists the seven edit kinds, for single strokes or for groups, that createRecord takes.
 */
package app.stroke.edit;

public enum StrokeEditType {
  ADD_STROKE,
  DELETE_STROKES,
  MOVE_STROKES,
  ADD_GROUP,
  DELETE_GROUP,
  MOVE_GROUP,
  RESIZE_GROUP;
}
