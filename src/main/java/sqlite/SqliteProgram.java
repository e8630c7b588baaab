/*
 * Binds typed or null values to numbered parameters of a compiled SQL program.
 */
package sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
  void bindLong(int position, long value);

  void bindBlob(int position, byte[] value);

  void bindNull(int position);

  void bindString(int position, String value);

  void bindDouble(int position, double value);
}
