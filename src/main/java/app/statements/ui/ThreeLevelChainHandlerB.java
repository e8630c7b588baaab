/*
 * Singleton handler whose handle always throws; loading the class installs a three-deep ChainRoot
 * binding.
 */
package app.statements.ui;

import app.crossfade.ToStringHelper;
import handlers.ChainHandler;
import hashing.HashUtil;

public final class ThreeLevelChainHandlerB implements ChainHandler {
    public static final ThreeLevelChainHandlerB INSTANCE = new ThreeLevelChainHandlerB();

    static {
        // From a bound ChainListener(1), combine with 2, rebind, combine with 3, rebind, then
        // install the outermost binding once at class load.
        ToStringHelper.install(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, new ChainListener(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object first, Object second) {
        throw HashUtil.createException(first);
    }
}
