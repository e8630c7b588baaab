/*
 * Singleton handler that always throws from handle; loading the class installs two nested
 * ChainRoot bindings.
 */
package app.statements.ui;

import app.crossfade.ToStringHelper;
import handlers.ChainHandler;
import hashing.HashUtil;

public final class TwoLevelChainHandlerA implements ChainHandler {
    public static final TwoLevelChainHandlerA INSTANCE = new TwoLevelChainHandlerA();

    static {
        // A bound ChainListener(1) is combined with 2 and rebound to ChainRoot before being
        // installed once.
        ToStringHelper.install(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, new ChainListener(1)), 2)));
    }

    @Override
    public final void handle(Object first, Object second) {
        throw HashUtil.createException(first);
    }
}
