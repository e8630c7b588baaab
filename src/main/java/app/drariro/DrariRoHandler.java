/*
 * Feature implementation whose getChannel returns FeatureChannel.STUB, which is fixed in the
 * constructor, and whose initialize does nothing, so calling it has no effect.
 */
package app.drariro;

import app.feature.BrazeFeature;
import app.feature.FeatureChannel;

/**
 * Stub for {@link FeatureChannel#STUB} that does nothing.
 **/
public final class DrariRoHandler extends BrazeFeature {
    public final FeatureChannel state;

    public DrariRoHandler() {
        super();
        state = FeatureChannel.STUB;
    }

    @Override
    public FeatureChannel getChannel() {
        return state;
    }

    @Override
    public void initialize() {

    }
}
