/*
 * Final class with no fields or methods beyond the default constructor.
 */
package app.ui3;

public final class EmptyHolder {
}
