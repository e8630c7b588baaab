/*
 * Singleton handler that throws on every handle call; class initialization installs three nested
 * ChainRoot bindings.
 */
package app.statements.ui;

import app.crossfade.ToStringHelper;
import handlers.ChainHandler;
import hashing.HashUtil;

public final class ThreeLevelChainHandlerA implements ChainHandler {
    public static final ThreeLevelChainHandlerA INSTANCE = new ThreeLevelChainHandlerA();

    static {
        // A bound ChainListener(1) is combined with 2 and then 3, rebinding to ChainRoot after
        // each, and the result is installed once.
        ToStringHelper.install(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, new ChainListener(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object first, Object second) {
        throw HashUtil.createException(first);
    }
}
