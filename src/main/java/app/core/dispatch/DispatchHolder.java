/*
 * Final class with no members beyond its implicit default constructor.
 */
package app.core.dispatch;

public final class DispatchHolder {}
