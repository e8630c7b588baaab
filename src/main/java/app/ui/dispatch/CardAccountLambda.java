/*
 * Captures an account, two flags, an event callback and a modifier, and replays
 * WalletScreensKt.accountCardRow with them when invoked with a Composer and an Integer.
 */
package app.ui.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.alleria.models.api.wallet.CardAccount;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardAccountLambda implements Function2 {
    public final CardAccount $account;
    public final boolean $compact;
    public final Function1 $onEvent;
    public final boolean $showAccountType;
    public final Modifier $modifier;

    /**
     * Mind the order: z is the show-account-type flag and z2 the compact flag. invoke passes them
     * back in those same positions, so swapping them here would swap them in the call to
     * accountCardRow.
     */
    public CardAccountLambda(CardAccount cardAccount, boolean z, Function1 function1, boolean z2, Modifier modifier, int i) {
        this.$account = cardAccount;
        this.$showAccountType = z;
        this.$onEvent = function1;
        this.$compact = z2;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        WalletScreensKt.accountCardRow(this.$account, this.$showAccountType, this.$onEvent, this.$compact, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
