/*
 * Marker interface with no members; implementers gain only the Tagged type itself.
 */
package app.markers2;

public interface Tagged {
}
