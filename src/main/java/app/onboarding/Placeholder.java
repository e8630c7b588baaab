/*
 * Empty class with no members.
 */
package app.onboarding;

public final class Placeholder {}
