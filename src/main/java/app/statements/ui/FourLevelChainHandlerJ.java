/*
 * Singleton handler that throws on each handle call; loading the class installs five nested
 * ChainRoot bindings.
 */
package app.statements.ui;

import app.crossfade.ToStringHelper;
import handlers.ChainHandler;
import hashing.HashUtil;

public final class FourLevelChainHandlerJ implements ChainHandler {
    public static final FourLevelChainHandlerJ INSTANCE = new FourLevelChainHandlerJ();

    static {
        // From the inside out, a bound ChainListener(1) is combined with 2, 3, 4 and then 5,
        // rebinding to ChainRoot after each combine, and the outermost binding is installed once.
        ToStringHelper.install(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, HashCombiner.combine(ToStringHelper.bind(ChainRoot.class, new ChainListener(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object first, Object second) {
        // Second is ignored; the exception is built from first.
        throw HashUtil.createException(first);
    }
}
