/*
 * Empty interface with no members; it contributes only a type.
 */
package app.briradex.coordinator;

public interface AdvanceMarker {
}
