/*
 * A closable helper type that declares no methods of its own.
 */
package sqlite;

import java.io.Closeable;

public interface SqliteOpenHelper extends Closeable, AutoCloseable {}
