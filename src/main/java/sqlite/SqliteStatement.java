/*
 * A bindable statement that runs as an insert or as an update/delete.
 */
package sqlite;

public interface SqliteStatement extends SqliteProgram {
  long executeInsert();

  int executeUpdateDelete();
}
