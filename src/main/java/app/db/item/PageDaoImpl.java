/*
 * Reads and updates rows of the page table through one RoomDatabase, turning each row into a
 * PageEntity. The constructor builds every adapter and shared statement against the same __db.
 * save binds a page into the PageUpdateAdapter statement and runs it inside a transaction. Each
 * query method acquires a RoomSQLiteQuery, binds any argument, runs it through __db and maps
 * cursor columns by name into PageEntity objects. getPagesByStatusCursor instead hands the open
 * cursor back to its caller.
 */
package app.db.item;

import android.database.Cursor;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the page table. Every query method except getPagesByStatusCursor closes its
 * cursor and then calls _statement.release() in a finally block, on both the return path and the
 * exception path.
 */
public class PageDaoImpl implements PageDao {
  /**
   * The single database that every statement, query and transaction in this class goes through.
   */
  public final RoomDatabase __db;
  public final EntityInsertionAdapter __insertionAdapterOfPageEntity;
  /**
   * Supplies the reusable statement that save acquires, binds, executes and releases.
   */
  public final PageUpdateAdapter __updateAdapterOfPageEntity;
  public final SharedSQLiteStatement deleteTrashedStatement;

  /**
   * Every adapter and statement receives the same database, so all of them compile and run against
   * one connection pool.
   */
  public PageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPageEntity = new PageInsertAdapter(this, __db);
    new PageDeleteAdapter(this, __db);
    this.__updateAdapterOfPageEntity = new PageUpdateAdapter(this, __db);
    new PageDeleteAllQuery(this, __db);
    this.deleteTrashedStatement = new PageDeleteTrashedQuery(this, __db);
  }

  /**
   * The row count returned by executeUpdateDelete is discarded, so a page that matches no row
   * leaves the table unchanged and save reports nothing.
   */
  @Override
  public void save(final PageEntity page) {
    // __db.beginTransaction() runs outside the try, so if it throws, __db.endTransaction() is not reached. Once it returns,
    // __db.endTransaction() runs on every path.
    __db.beginTransaction();
    try {
      final PageUpdateAdapter adapter = __updateAdapterOfPageEntity;
      final SupportSQLiteStatement statement = adapter.acquire();
      try {
        // If binding throws, adapter.release(statement) still runs before the exception is rethrown, so
        // the failure path does not skip it.
        adapter.bind(statement, page);
      } catch (Throwable e) {
        adapter.release(statement);
        throw e;
      }
      try {
        // An execution failure is handled the same way as a bind failure: adapter.release(statement)
        // runs, then the exception is rethrown and __db.setTransactionSuccessful() is skipped.
        statement.executeUpdateDelete();
      } catch (Throwable e) {
        adapter.release(statement);
        throw e;
      }
      // Release the shared statement so the adapter can hand it out again
      adapter.release(statement);
      // Reached only after binding and execution both succeed; without this call, endTransaction
      // rolls the update back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row with active = 1, or null when there is none; with LIMIT 1 and no ORDER
   * BY, SQLite does not define which row is picked when several are active.
   */
  @Override
  public PageEntity getActivePage() {
    final String _sql = "SELECT * FROM page WHERE active = 1 LIMIT 1";
    // The second argument is the number of placeholders, zero here because the SQL has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks a column.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfPinned = _cursor.getColumnIndexOrThrow("pinned");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCdate = _cursor.getColumnIndexOrThrow("cdate");
      final int _cursorIndexOfMdate = _cursor.getColumnIndexOrThrow("mdate");
      final int _cursorIndexOfContents = _cursor.getColumnIndexOrThrow("contents");
      final PageEntity _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // SQLite has no boolean type, so the flag is stored as an integer and any non-zero value
        // becomes true, for example 1 or 2 gives true and 0 gives false.
        _tmpActive = _tmp != 0;
        final boolean _tmpPinned;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPinned);
        _tmpPinned = _tmp_1 != 0;
        final int _tmpStatus;
        // Status stays a raw int here; 0 is the value getLatestDefaultPage filters on, the same as
        // PageStatus.DEFAULT.code.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpCdate;
        _tmpCdate = _cursor.getLong(_cursorIndexOfCdate);
        final long _tmpMdate;
        _tmpMdate = _cursor.getLong(_cursorIndexOfMdate);
        final String _tmpContents;
        _tmpContents = _cursor.getString(_cursorIndexOfContents);
        // Argument order must match the PageEntity constructor: uuid, name, active, pinned,
        // status, cdate, mdate, contents.
        _result = new PageEntity(_tmpUuid,_tmpName,_tmpActive,_tmpPinned,_tmpStatus,_tmpCdate,_tmpMdate,_tmpContents);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one page by its uuid and returns null when no row matches.
   */
  @Override
  public PageEntity getPageByUuid(final String uuid) {
    final String _sql = "SELECT * FROM page WHERE uuid = ? LIMIT 1";
    // One placeholder, bound below at index 1 because SQLite argument positions start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as SQL NULL; since uuid = NULL is never true in SQL, a null argument
    // always yields a null result.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfPinned = _cursor.getColumnIndexOrThrow("pinned");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCdate = _cursor.getColumnIndexOrThrow("cdate");
      final int _cursorIndexOfMdate = _cursor.getColumnIndexOrThrow("mdate");
      final int _cursorIndexOfContents = _cursor.getColumnIndexOrThrow("contents");
      final PageEntity _result;
      // Empty result gives null, exactly as in getActivePage.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Non-zero integers map to true, as in getActivePage.
        _tmpActive = _tmp != 0;
        final boolean _tmpPinned;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPinned);
        _tmpPinned = _tmp_1 != 0;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpCdate;
        _tmpCdate = _cursor.getLong(_cursorIndexOfCdate);
        final long _tmpMdate;
        _tmpMdate = _cursor.getLong(_cursorIndexOfMdate);
        final String _tmpContents;
        _tmpContents = _cursor.getString(_cursorIndexOfContents);
        _result = new PageEntity(_tmpUuid,_tmpName,_tmpActive,_tmpPinned,_tmpStatus,_tmpCdate,_tmpMdate,_tmpContents);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every page with the given status in no defined order; an empty result gives an empty
   * list, never null.
   */
  @Override
  public List<PageEntity> getPagesByStatus(final int status) {
    final String _sql = "SELECT * FROM page WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int status widens to long for bindLong, so a value such as 2 is bound as 2.
    _statement.bindLong(_argIndex, status);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfPinned = _cursor.getColumnIndexOrThrow("pinned");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCdate = _cursor.getColumnIndexOrThrow("cdate");
      final int _cursorIndexOfMdate = _cursor.getColumnIndexOrThrow("mdate");
      final int _cursorIndexOfContents = _cursor.getColumnIndexOrThrow("contents");
      // Sized from getCount so adding every row needs no growth.
      final List<PageEntity> _result = new ArrayList<PageEntity>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row 0 and the
      // loop stops once the last row has been read.
      while(_cursor.moveToNext()) {
        final PageEntity _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        final boolean _tmpPinned;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPinned);
        _tmpPinned = _tmp_1 != 0;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpCdate;
        _tmpCdate = _cursor.getLong(_cursorIndexOfCdate);
        final long _tmpMdate;
        _tmpMdate = _cursor.getLong(_cursorIndexOfMdate);
        final String _tmpContents;
        _tmpContents = _cursor.getString(_cursorIndexOfContents);
        _item = new PageEntity(_tmpUuid,_tmpName,_tmpActive,_tmpPinned,_tmpStatus,_tmpCdate,_tmpMdate,_tmpContents);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts pages with the given status without loading them.
   */
  @Override
  public int countPagesByStatus(final int status) {
    final String _sql = "SELECT count() FROM page WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count() always yields exactly one row, so the 0 fallback only guards against a cursor that
      // reports no rows.
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column, holding the count; for three matching pages this returns 3.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unlike getActivePage, this returns every row with active = 1 as a list, which is empty when
   * there are none.
   */
  @Override
  public List<PageEntity> getActivePages() {
    final String _sql = "SELECT * FROM page WHERE active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfPinned = _cursor.getColumnIndexOrThrow("pinned");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCdate = _cursor.getColumnIndexOrThrow("cdate");
      final int _cursorIndexOfMdate = _cursor.getColumnIndexOrThrow("mdate");
      final int _cursorIndexOfContents = _cursor.getColumnIndexOrThrow("contents");
      final List<PageEntity> _result = new ArrayList<PageEntity>(_cursor.getCount());
      // Each row is mapped into a PageEntity with the same column handling as getPagesByStatus.
      while(_cursor.moveToNext()) {
        final PageEntity _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        final boolean _tmpPinned;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPinned);
        _tmpPinned = _tmp_1 != 0;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpCdate;
        _tmpCdate = _cursor.getLong(_cursorIndexOfCdate);
        final long _tmpMdate;
        _tmpMdate = _cursor.getLong(_cursorIndexOfMdate);
        final String _tmpContents;
        _tmpContents = _cursor.getString(_cursorIndexOfContents);
        _item = new PageEntity(_tmpUuid,_tmpName,_tmpActive,_tmpPinned,_tmpStatus,_tmpCdate,_tmpMdate,_tmpContents);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rows come newest cdate first; the returned cursor stays open and belongs to the caller, who
   * must close it.
   */
  @Override
  public Cursor getPagesByStatusCursor(final int status) {
    final String _sql = "SELECT * FROM page WHERE status = ? ORDER BY cdate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound the same way as in getPagesByStatus, so both methods select the same set of rows.
    _statement.bindLong(_argIndex, status);
    return __db.query(_statement);
  }

  /**
   * Returns the most recently created page with status 0, or null when there is none; if several
   * share the highest cdate, SQLite does not define which one is returned.
   */
  @Override
  public PageEntity getLatestDefaultPage() {
    final String _sql = "SELECT * FROM page WHERE status = 0 ORDER BY cdate DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfPinned = _cursor.getColumnIndexOrThrow("pinned");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCdate = _cursor.getColumnIndexOrThrow("cdate");
      final int _cursorIndexOfMdate = _cursor.getColumnIndexOrThrow("mdate");
      final int _cursorIndexOfContents = _cursor.getColumnIndexOrThrow("contents");
      final PageEntity _result;
      // With ORDER BY cdate DESC, the first row holds the largest cdate, for example 200 ahead of
      // 150.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp != 0;
        final boolean _tmpPinned;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPinned);
        _tmpPinned = _tmp_1 != 0;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpCdate;
        _tmpCdate = _cursor.getLong(_cursorIndexOfCdate);
        final long _tmpMdate;
        _tmpMdate = _cursor.getLong(_cursorIndexOfMdate);
        final String _tmpContents;
        _tmpContents = _cursor.getString(_cursorIndexOfContents);
        _result = new PageEntity(_tmpUuid,_tmpName,_tmpActive,_tmpPinned,_tmpStatus,_tmpCdate,_tmpMdate,_tmpContents);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
