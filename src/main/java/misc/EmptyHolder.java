/*
 * Empty final class with no members.
 */
package misc;

public final class EmptyHolder {
}
