/*
 * Singleton handler that never returns normally from handle; class initialization installs a
 * three-deep ChainRoot binding.
 */
package app.statements.ui;

import app.crossfade.ToStringHelper;
import handlers.ChainHandler;
import hashing.HashUtil;

public final class ThreeLevelChainHandlerC implements ChainHandler {
    public static final ThreeLevelChainHandlerC INSTANCE = new ThreeLevelChainHandlerC();

    static {
        // Starting from a bound ChainListener(1), the binding is combined with 2, then 3,
        // rebinding to ChainRoot each time, and installed once.
        ToStringHelper.install(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, new ChainListener(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object first, Object second) {
        throw HashUtil.createException(first);
    }
}
