/*
 * Empty abstract base for marker keys; map code branches on OpenValnoDexAction and BlockerAction
 * instances.
 */
package app.map3;

public abstract class MarkerKey {
}
