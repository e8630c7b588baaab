/*
 * Singleton handler whose handle never returns normally; initializing the class installs a
 * four-deep ChainRoot binding.
 */
package app.statements.ui;

import app.crossfade.ToStringHelper;
import handlers.ChainHandler;
import hashing.HashUtil;

public final class FourLevelChainHandlerF implements ChainHandler {
    public static final FourLevelChainHandlerF INSTANCE = new FourLevelChainHandlerF();

    static {
        // A ChainListener(1) is bound, then combined with 2, 3 and 4, rebinding to ChainRoot after
        // each step; the static block runs once, after INSTANCE is assigned.
        ToStringHelper.install(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, new ChainListener(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object first, Object second) {
        // The exception is built from first alone; second plays no part.
        throw HashUtil.createException(first);
    }
}
