/*
 * Holds one mutable Uuid row: an oldUuid key and the newUuid it maps to.
 */
package app.db.item;

public class UuidEntity {
    public String newUuid;
    public String oldUuid;

    public UuidEntity(String oldUuid, String newUuid) {
        this.oldUuid = oldUuid;
        this.newUuid = newUuid;
    }
}
