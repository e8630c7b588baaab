/*
 * Empty marker interface with no members or supertypes.
 */
package content;

public interface ContentMarker {
}
