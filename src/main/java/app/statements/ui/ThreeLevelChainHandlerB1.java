/*
 * Singleton handler that throws from every handle call and installs three nested ChainRoot
 * bindings when first loaded.
 */
package app.statements.ui;

import app.crossfade.ToStringHelper;
import handlers.ChainHandler;
import hashing.HashUtil;

public final class ThreeLevelChainHandlerB1 implements ChainHandler {
    public static final ThreeLevelChainHandlerB1 INSTANCE = new ThreeLevelChainHandlerB1();

    static {
        // The chain starts from a bound ChainListener(1), is combined with 2 and then 3, each time
        // rebound to ChainRoot, and is installed once.
        ToStringHelper.install(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, new ChainListener(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object first, Object second) {
        throw HashUtil.createException(first);
    }
}
