/*
 * Empty interface with no members, usable as a type tag.
 */
package app.callbacks2;

public interface DirectDepositEvent {
}
