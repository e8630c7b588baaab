/*
 * Contract for an animated property: its raw keyframe list, whether it is static, and a conversion
 * to a KeyframeValue.
 */
package app.anim;

import keyframes.KeyframeValue;

import java.util.List;

public interface AnimatableValue {
    List getKeyframes();
    boolean isStatic();
    KeyframeValue toKeyframes();
}
