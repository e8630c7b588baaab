/*
 * Declares an empty final class with no fields or methods.
 */
package addresssearch;

public final class PlaceholderObject {}
