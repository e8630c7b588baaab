/*
 * Empty marker interface that declares no methods.
 */
package placeholders;

public interface Placeholder {
}
