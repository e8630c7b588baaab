/*
 * Empty interface that declares no members.
 */
package app.googlepay;

public interface GooglePayEvent {
}
