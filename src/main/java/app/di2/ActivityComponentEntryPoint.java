/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package app.di2;

public interface ActivityComponentEntryPoint {
}
