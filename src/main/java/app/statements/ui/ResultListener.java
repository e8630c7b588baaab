/*
 * Single-method callback that takes a SessionPair, so a lambda or method reference can implement
 * it.
 */
package app.statements.ui;

public interface ResultListener {
    void accept(SessionPair sessionPair);
}
