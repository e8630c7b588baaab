/*
 * Empty final class with no fields or methods beyond the default constructor.
 */
package app.elbebex.ui;

public final class ReservedMarker {
}
