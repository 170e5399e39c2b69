/*
 * Three kinds of hit-test outcome: temp group, persistent group, or none.
 */
package app.canvas;

/**
 * グループの種類を表す分類。
 */
public enum TmpOrPersistentGroupKind {
    TMP_GROUP,
    PERSISTENT_GROUP,
    NONE
}
