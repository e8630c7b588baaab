/*
 * Combines two separately animated coordinates into one value: toKeyframes converts x and y on
 * their own and pairs the results in a SplitValue.
 */
package app.anim;

import keyframes.KeyframeValue;
import keyframes.SplitValue;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final KeyframeValue toKeyframes() {
        return new SplitValue(this.xDimension.toKeyframes(), this.yDimension.toKeyframes());
    }
    public final SingleKeyframeValue xDimension;
    public final SingleKeyframeValue yDimension;

    /**
     * There is no single combined keyframe list, so this always throws
     * UnsupportedOperationException.
     */
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    /**
     * True only when both dimensions are static.
     */
    public final boolean isStatic() {
        if (this.xDimension.isStatic() && this.yDimension.isStatic()) {
            return true;
        }
        return false;
    }

    public SplitDimensionPathValue(SingleKeyframeValue singleKeyframeValue, SingleKeyframeValue singleKeyframeValue2) {
        this.xDimension = singleKeyframeValue;
        this.yDimension = singleKeyframeValue2;
    }
}
