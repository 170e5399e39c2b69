package app.drawing.group;

/** Identifiers for the types of group events. */
public enum GroupEventType {
  /** A [PersistentGroup] was selected. */
  PERSISTENT_GROUP_SELECTED,

  /** The selected [PersistentGroup] was unselected. */
  PERSISTENT_GROUP_UNSELECTED,

  /** A temporary group appeared. */
  TMP_GROUP_APPEAR,

  /** A temporary group disappeared. */
  TMP_GROUP_DISAPPEAR
}
