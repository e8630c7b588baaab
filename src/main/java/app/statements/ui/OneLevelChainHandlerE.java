/*
 * Singleton handler that throws on every handle call and installs one ChainRoot binding when first
 * loaded.
 */
package app.statements.ui;

import app.crossfade.ToStringHelper;
import handlers.ChainHandler;
import hashing.HashUtil;

public final class OneLevelChainHandlerE implements ChainHandler {
    public static final OneLevelChainHandlerE INSTANCE = new OneLevelChainHandlerE();

    static {
        // Binds a single ChainListener(1) to ChainRoot with no combining step and installs it once
        // at class initialization.
        ToStringHelper.install(ToStringHelper.bind(ChainRoot.class, new ChainListener(1)));
    }

    @Override
    public final void handle(Object first, Object second) {
        throw HashUtil.createException(first);
    }
}
