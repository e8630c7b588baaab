/*
 * Declares an empty final class that holds no state and defines no behavior.
 */
package app.selmezo;

public final class Placeholder {
}
