/*
 * Empty interface that declares no members.
 */
package app.galvemex;

public interface GalveMexEvent {
}
