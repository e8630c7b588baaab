/*
 * Frame for a suspended KycUpgradeStatusFetcher.getUpgradeStatus call with an int slot and an
 * object slot; invokeSuspend records the resumed value and calls getUpgradeStatus with itself.
 */
package app.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpgradeStatusContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public Object result;
    public int label;
    public final KycUpgradeStatusFetcher this$0;

    public UpgradeStatusContinuation(KycUpgradeStatusFetcher kycUpgradeStatusFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = kycUpgradeStatusFetcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit only: label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getUpgradeStatus(this);
    }
}
