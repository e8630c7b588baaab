/*
 * Abstract base implementing SizeResolver with no members of its own, leaving resolveSize to
 * subclasses.
 */
package size;

public abstract class AbstractSizeResolver implements SizeResolver {}
