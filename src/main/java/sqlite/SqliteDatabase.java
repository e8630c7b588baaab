/*
 * Declares the database operations callers use: transactions, raw and structured queries with
 * optional cancellation, direct SQL execution and compiled statements, with closing inherited from
 * Closeable.
 */
package sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
  void beginTransaction();

  void endTransaction();

  Cursor rawQuery(String query);

  void setTransactionSuccessful();

  boolean inTransaction();

  boolean isReadOnly();

  void beginTransactionNonExclusive();

  boolean isOpen();

  Cursor query(SqliteQuery query);

  Cursor query(SqliteQuery query, CancellationSignal signal);

  void execSQL(String sql);

  SqliteStatement compileStatement(String query);
}
