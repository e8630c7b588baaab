/*
 * Empty marker interface that declares no members and extends nothing.
 */
package app.dispatch9;

public interface PhoneCodeNavigation {
}
