/*
 * Empty interface with no members, usable only as a type tag.
 */
package app.elbebex.ui;

public interface ContentMarker {
}
