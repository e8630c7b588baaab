/*
 * Resume frame for WalletCoordinator.runMoveFunds, with six Object slots, a ZonedDateTime, four
 * ints and two booleans.
 */
package com.alleria.wallet.core.impl.coordinator;

import java.time.ZonedDateTime;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZonedDateTimeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public ZonedDateTime L$6;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public boolean Z$0;
    public boolean Z$1;
    public final WalletCoordinator this$0;

    public ZonedDateTimeContinuation(WalletCoordinator walletCoordinator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = walletCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so the resume point in the low bits stays; for example, 4
        // becomes -2147483644.
        this.label = this.label | Integer.MIN_VALUE;
        // runMoveFunds gets only the coordinator and this frame, so every value it carries over
        // lives in the fields above.
        return WalletCoordinator.runMoveFunds(this.this$0, this);
    }
}
