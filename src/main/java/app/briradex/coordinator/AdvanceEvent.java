/*
 * Empty marker shared by the amount-continue and confirmation events.
 */
package app.briradex.coordinator;

public interface AdvanceEvent {
}
