/*
 * Empty interface with no members, usable only as a type tag.
 */
package app.tokens;

public interface ExtraMarker {
}
