package com.alleria.wallet.core.impl.coordinator;

import com.alleria.wallet.card.api.reissue.TorteZoFlowType$UpgradeToPersonalizedCardFromDigitalCard;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for startTorteZo in the personalized-card upgrade path, holding the flow type
 * and coordinator.
 */
public final class ReissueUpgradeContinuation extends ContinuationImpl {
    public TorteZoFlowType$UpgradeToPersonalizedCardFromDigitalCard L$0;
    public WalletCoordinator L$1;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public ReissueUpgradeContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        // Re-enters startTorteZo with a null flow argument, so on resume the value must come
        // from the saved L$0, not the parameter.
        return WalletCoordinator.startTorteZo(this.this$0, null, this);
    }
}
