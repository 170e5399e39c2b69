package app.db.item;

import android.database.Cursor;

import a.a.c.a.f;
import a.a.c.b.b_2;
import a.a.c.b.c_2;
import a.a.c.b.g;
import a.a.c.b.i;
import a.a.c.b.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the page table. Every query method except getPagesByStatusCursor closes its
 * cursor and then calls _statement.b() in a finally block, on both the return path and the
 * exception path.
 */
public class PageDaoImpl implements PageDao {
  public final g __db;
  public final c_2 __insertionAdapterOfPageEntity;
  public final b_2 __updateAdapterOfPageEntity;
  public final j __preparedStmtOfDeleteCompleted;

  public PageDaoImpl(g __db) {
    this.__db = __db;
    this.__insertionAdapterOfPageEntity = new PageInsertAdapter(this, __db);
    new PageDeleteAdapter(this, __db);
    this.__updateAdapterOfPageEntity = new PageUpdateAdapter(this, __db);
    new PageDeleteAllQuery(this, __db);
    this.__preparedStmtOfDeleteCompleted = new PageDeleteCompletedQuery(this, __db);
  }

  @Override
  public void save(final PageEntity note) {
    // __db.b() runs outside the try, so if it throws, __db.d() is not reached. Once it returns,
    // __db.d() runs on every path.
    __db.b();
    try {
      final b_2 adapter = __updateAdapterOfPageEntity;
      final f statement = adapter.a();
      try {
        // If binding throws, adapter.a(statement) still runs before the exception is rethrown, so
        // the failure path does not skip it.
        adapter.a(statement, note);
      } catch (Throwable e) {
        adapter.a(statement);
        throw e;
      }
      // This cast assumes adapter.a() always returns an a.a.c.a.a.g. It sits outside both inner
      // try blocks, so a ClassCastException here bypasses adapter.a(statement).
      final a.a.c.a.a.g frameworkStatement = (a.a.c.a.a.g) statement;
      try {
        // An execution failure is handled the same way as a bind failure: adapter.a(statement)
        // runs, then the exception is rethrown and __db.i() is skipped.
        frameworkStatement.a();
      } catch (Throwable e) {
        adapter.a(statement);
        throw e;
      }
      // Release the shared statement so the adapter can hand it out again
      if (frameworkStatement == adapter.c) {
        adapter.a.set(false);
      }
      // Reached only when both binding and execution succeed.
      __db.i();
    } finally {
      __db.d();
    }
  }

  @Override
  public PageEntity getActivePage() {
    // There is no ORDER BY, so if several rows have active = 1, the query does not fix which one
    // is returned. Returns null when no row matches.
    final String _sql = "SELECT * FROM page WHERE active = 1 LIMIT 1";
    final i _statement = i.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      // Every column index is resolved before any row is read. A missing column throws
      // IllegalArgumentException, even when the result is empty.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfPinned = _cursor.getColumnIndexOrThrow("pinned");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCdate = _cursor.getColumnIndexOrThrow("cdate");
      final int _cursorIndexOfMdate = _cursor.getColumnIndexOrThrow("mdate");
      final int _cursorIndexOfContents = _cursor.getColumnIndexOrThrow("contents");
      final PageEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final boolean _tmpActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActive);
        // Any nonzero stored value counts as true, so 2 reads as true.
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
        // Arguments follow PageEntity's parameter order. cdate and mdate are both long, and uuid,
        // name and contents are all String, so swapping any of them compiles but silently mixes up
        // the fields.
        _result = new PageEntity(_tmpUuid,_tmpName,_tmpActive,_tmpPinned,_tmpStatus,_tmpCdate,_tmpMdate,_tmpContents);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Called only after the cursor has been closed.
      _statement.b();
    }
  }

  @Override
  public PageEntity getPageByUuid(final String uuid) {
    final String _sql = "SELECT * FROM page WHERE uuid = ? LIMIT 1";
    final i _statement = i.a(_sql, 1);
    // Bind positions start at 1, which matches the single ? in _sql.
    int _argIndex = 1;
    // A null uuid takes the one-argument call, so the String overload is never given null.
    if (uuid == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, uuid);
    }
    final Cursor _cursor = __db.a(_statement);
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
      _statement.b();
    }
  }

  @Override
  public List<PageEntity> getPagesByStatus(final int status) {
    final String _sql = "SELECT * FROM page WHERE status = ?";
    final i _statement = i.a(_sql, 1);
    int _argIndex = 1;
    // Takes the raw int code. For example, PageStatus.ARCHIVED.code is 1. A code that no row holds
    // gives an empty list, not null.
    _statement.a(_argIndex, status);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfPinned = _cursor.getColumnIndexOrThrow("pinned");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfCdate = _cursor.getColumnIndexOrThrow("cdate");
      final int _cursorIndexOfMdate = _cursor.getColumnIndexOrThrow("mdate");
      final int _cursorIndexOfContents = _cursor.getColumnIndexOrThrow("contents");
      // The list is presized from getCount(). An empty result returns an empty list, never null.
      final List<PageEntity> _result = new ArrayList<PageEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext() lands on row one and the
      // loop visits every row.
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
      _statement.b();
    }
  }

  @Override
  public int countPagesByStatus(final int status) {
    // In SQLite, count() with no argument counts rows, the same as count(*).
    final String _sql = "SELECT count() FROM page WHERE status = ?";
    final i _statement = i.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, status);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _result;
      // An aggregate without GROUP BY yields exactly one row, so the 0 branch only handles an
      // empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public List<PageEntity> getActivePages() {
    // Without ORDER BY, the order of the returned list is not defined.
    final String _sql = "SELECT * FROM page WHERE active = 1";
    final i _statement = i.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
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
      _statement.b();
    }
  }

  @Override
  public Cursor getPagesByStatusCursor(final int status) {
    // Newest first by cdate. The caller receives an open cursor and must close it, because no
    // finally block here closes it.
    final String _sql = "SELECT * FROM page WHERE status = ? ORDER BY cdate DESC";
    final i _statement = i.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, status);
    return __db.a(_statement);
  }

  @Override
  public PageEntity getLatestDefaultPage() {
    // The literal 0 is PageStatus.DEFAULT.code. Changing that enum code does not change this
    // query. Rows with equal cdate have no fixed order.
    final String _sql = "SELECT * FROM page WHERE status = 0 ORDER BY cdate DESC LIMIT 1";
    final i _statement = i.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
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
      _statement.b();
    }
  }
}
