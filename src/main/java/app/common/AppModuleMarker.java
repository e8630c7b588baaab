/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package app.common;

public interface AppModuleMarker {
}
