/*
 * Creates an open helper from the given configuration object.
 */
package sqlite;

import disputes.GetCardAccountAndDisputeBalance;

public interface SqliteOpenHelperFactory {
  SqliteOpenHelper create(GetCardAccountAndDisputeBalance configuration);
}
