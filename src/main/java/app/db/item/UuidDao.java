package app.db.item;

/**
 * Declares no members; UuidDaoImpl implements it.
 */
public interface UuidDao {
}
