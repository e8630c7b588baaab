/*
 * Error produced by parsing that reports itself as a text message through describe.
 */
package app.util;

public interface ParseError {
    String describe();
}
