/*
 * Empty abstract class; subclasses share this supertype but inherit no members or behavior.
 */
package app.account.selmezo;

public abstract class BaseEvent {
}
