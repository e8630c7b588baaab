/*
 * Empty interface with no members, used only as a type tag.
 */
package app.home.startup;

public interface SessionMarker {
}
