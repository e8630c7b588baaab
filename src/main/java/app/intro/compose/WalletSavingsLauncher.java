/*
 * On each call, starts one of two jobs built from the same d_2 value and resId, handing the job to
 * y_2.w with the stored scope, null and 3. Index 0 builds a StartIndexSuspendLambda. Any other
 * index builds a PageScrollJob, which takes an extra third argument passed as null. Returns Unit.
 */
package app.intro.compose;

import com.alleria.wallet.savings.impl.intro.PageScrollJob;

import kotlinx.coroutines.CoroutineScope;
import eo.y_2;

import kotlin.jvm.functions.Function0;

import l0.d_2;

import kotlin.Unit;

public final class WalletSavingsLauncher implements Function0 {
    public final d_2 navigator;
    /**
     * Passed unchanged to whichever job is built, so both branches receive the same resource
     * value.
     */
    public final int resId;
    public final CoroutineScope scope;

    public WalletSavingsLauncher(CoroutineScope scope, d_2 navigator, int resId, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.navigator = navigator;
        this.resId = resId;
    }

    public final int caseIndex;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                StartIndexSuspendLambda startIndexSuspendLambda = new StartIndexSuspendLambda(this.navigator, this.resId);
                // launches the block in the scope with the default context
                y_2.w(this.scope, null, startIndexSuspendLambda, 3);
                break;
            default:
                PageScrollJob pageScrollJob = new PageScrollJob(this.navigator, this.resId, null);
                y_2.w(this.scope, null, pageScrollJob, 3);
                break;
        }
        return unit;
    }
}
