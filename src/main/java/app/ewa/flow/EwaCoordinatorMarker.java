/*
 * Empty interface with no methods; types tag themselves by implementing it.
 */
package app.ewa.flow;

public interface EwaCoordinatorMarker {
}
