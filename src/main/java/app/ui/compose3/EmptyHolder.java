/*
 * A final class with no fields, methods or declared constructors.
 */
package app.ui.compose3;

public final class EmptyHolder {
}
