/*
 * Supplies SQL text and binds its own arguments to a program.
 */
package sqlite;

public interface SqliteQuery {
  String getSql();

  void bindTo(SqliteProgram program);
}
