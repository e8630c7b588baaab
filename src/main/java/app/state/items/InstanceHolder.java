/*
 * Stateless class whose shared instance is exposed through the INSTANCE field.
 */
package app.state.items;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
