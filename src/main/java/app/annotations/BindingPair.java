/*
 * Immutable pairing of a Key with a GraphicsLayer, both held in public final fields.
 */
package app.annotations;

import graphics.GraphicsLayer;
import keys.Key;

public final class BindingPair {
    public final Key key;
    public final GraphicsLayer value;

    public BindingPair(Key key, GraphicsLayer value) {
        this.key = key;
        this.value = value;
    }
}
