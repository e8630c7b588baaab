/*
 * Bundles an ActivityCard with a last-four-digits string, an account type, a current balance and a
 * debit flag, and replays WalletScreensKt.cardTitleAndSubtitle with them when invoked with a
 * Composer.
 */
package app.ui.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.alleria.models.api.wallet.ActivityCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityCardLambda implements Function2 {
    public final ActivityCard $transaction;
    public final String $lastFourDigits;
    public final String $accountType;
    public final long $currentBalance;
    public final boolean $isDebit;

    public ActivityCardLambda(ActivityCard activityCard, String str, String str2, long j, boolean z, int i) {
        this.$transaction = activityCard;
        this.$lastFourDigits = str;
        this.$accountType = str2;
        this.$currentBalance = j;
        this.$isDebit = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // No changed mask is stored here, so updateChangedFlags always gets the constant 1. The
        // Integer argument is unboxed and its value dropped.
        WalletScreensKt.cardTitleAndSubtitle(this.$transaction, this.$lastFourDigits, this.$accountType, this.$currentBalance, this.$isDebit, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
