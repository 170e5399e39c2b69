package app.db.item;

/**
 * The uuid mapping lookup; UuidDaoImpl implements it.
 */
public interface UuidDao {
    UuidEntity findByOldUuid(String oldUuid);
}
