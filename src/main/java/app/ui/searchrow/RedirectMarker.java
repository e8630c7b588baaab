/*
 * Empty final class with no fields or methods beyond its implicit constructor.
 */
package app.ui.searchrow;

public final class RedirectMarker {
}
