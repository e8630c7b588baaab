/*
 * Empty final class with no fields or methods beyond the default constructor.
 */
package app.home.startup;

public final class SessionPlaceholder {
}
