/*
 * Empty interface with no members, so implementing it imposes no obligations.
 */
package app.evvatia;

public interface EvvaTiaCallbacks {
}
