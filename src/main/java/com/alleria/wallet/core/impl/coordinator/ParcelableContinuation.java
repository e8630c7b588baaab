/*
 * Resume frame for WalletCoordinator.handleMainOutput, with slots for a coordinator and a
 * Parcelable; when resumed it calls handleMainOutput again with a null first argument, passing
 * itself.
 */
package com.alleria.wallet.core.impl.coordinator;

import android.os.Parcelable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParcelableContinuation extends ContinuationImpl {
    public WalletCoordinator L$0;
    /**
     * Typed as the Android Parcelable interface, so any parcelable value fits in this slot.
     */
    public Parcelable L$1;
    public Object result;
    public int label;
    public final WalletCoordinator this$0;

    public ParcelableContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return WalletCoordinator.handleMainOutput(this.this$0, null, this);
    }
}
