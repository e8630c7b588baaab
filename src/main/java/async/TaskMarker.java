/*
 * Empty marker interface with no methods to implement.
 */
package async;

public interface TaskMarker {
}
