/*
 * Empty interface that declares no methods.
 */
package app.onboarding;

public interface Callback {}
