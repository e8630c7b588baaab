/*
 * Singleton handler that throws on every call; loading the class installs five nested ChainRoot
 * bindings.
 */
package app.statements.ui;

import app.crossfade.ToStringHelper;
import handlers.ChainHandler;
import hashing.HashUtil;

public final class SixLevelChainHandlerF implements ChainHandler {
    public static final SixLevelChainHandlerF INSTANCE = new SixLevelChainHandlerF();

    static {
        // A bound ChainListener(1) is combined with 2, then 4, 5 and 6, rebinding to ChainRoot
        // after each step, and the outermost binding is installed once at class initialization.
        ToStringHelper.install(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, new ChainListener(1)), 2)), 4)), 5)), 6)));
    }

    @Override
    public final void handle(Object first, Object second) {
        // The exception is built from first; second is ignored.
        throw HashUtil.createException(first);
    }
}
