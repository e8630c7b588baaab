/*
 * Scans a character sequence starting at a given index, with a Supplier as its source.
 */
package app.util;

public interface Scanner {
    Object scan(Supplier source, CharSequence sequence, int from);
}
