/*
 * Empty interface, so implementing it requires no methods at all.
 */
package app.core.dispatch;

public interface DispatchCallback {}
