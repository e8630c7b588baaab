/*
 * Composable body with two variants picked by id. Id 0 draws a titled app bar. Any other id draws
 * an outlined button whose title and fifth argument depend on whether the view state has a
 * selected account. Both variants wrap the stored viewModel callback in ObjectDispatcher
 * instances, reuse them across calls through the composer, and return Unit. The first argument is
 * the composer, and the second is an int flag word that can make the body skip drawing.
 */
package app.elbebex.ui;

import app.flow.ObjectDispatcher;
import app.directdeposit.share.WalletScreenContent;
import app.ui.appbar.AppBars;
import app.action.invoke.AppButtons;
import app.statements.ui.AccountTypeComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConnectionComposable implements Function2 {
    public final int id;
    public final ElbeBexViewState owner;
    public final Function1 viewModel;

    /**
     * id picks the variant. owner is read only by the button variant, and viewModel is the
     * callback that every ObjectDispatcher here wraps.
     */
    public ConnectionComposable(ElbeBexViewState elbeBexViewState, Function1 function1, int i) {
        this.id = i;
        this.owner = elbeBexViewState;
        this.viewModel = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                {
                    A0.m composeCapture = (A0.m) obj;
                    A0.t_2 skippingComposer;
                    // When the low two bits of the flags are 2 and y() returns true, only O()
                    // runs. Flags 6 give 6 & 3 = 2 and may skip, while flags 3 give 3 and always
                    // draw.
                    if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (A0.t_2) composeCapture).y()) {
                        skippingComposer.O();
                    } else {
                        M0.r_2 modifier = androidx.compose.foundation.layout.a_2.n(M0.o_2.b, 16, 0.0F, 2);
                        String stringResource = AccountTypeComponents.getStringResource(composeCapture, 2131952115);
                        A0.t_2 composerImpl = (A0.t_2) composeCapture;
                        composerImpl.U(420796366);
                        Function1 function1 = this.viewModel;
                        boolean zChanged = composerImpl.h(function1);
                        Object objRememberedValue = composerImpl.I();
                        A0.c0_2 empty = A0.l.a;
                        // A new ObjectDispatcher with id 19 is built and stored with f0 only when
                        // h returns true for the callback or I() returns the A0.l.a sentinel;
                        // otherwise the value from I() is reused.
                        if (zChanged || objRememberedValue == empty) {
                            objRememberedValue = new ObjectDispatcher(function1, 19);
                            composerImpl.f0(objRememberedValue);
                        }
                        Function0 function0 = (Function0) objRememberedValue;
                        // b0.v_2.A receives the composer, false, a second key and the same
                        // callback. Like h above, its boolean result decides whether the id 20
                        // dispatcher is rebuilt.
                        boolean zChanged2 = b0.v_2.A(composerImpl, false, 420799727, function1);
                        Object objRememberedValue2 = composerImpl.I();
                        if (zChanged2 || objRememberedValue2 == empty) {
                            objRememberedValue2 = new ObjectDispatcher(function1, 20);
                            composerImpl.f0(objRememberedValue2);
                        }
                        Function0 function02 = (Function0) objRememberedValue2;
                        composerImpl.q(false);
                        // The two cached dispatchers go in as the fourth and fifth arguments. The
                        // trailing content is a WalletScreenContent with id 1 over the same
                        // callback, keyed -381809719.
                        AppBars.AppBarWithTitle(modifier, stringResource, null, function0, function02, I0.j_2.d(-381809719, new WalletScreenContent(function1, 1), composerImpl), null, composerImpl, 196614, 68);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    A0.m composeCapture2 = (A0.m) obj;
                    A0.t_2 skippingComposer2;
                    // Same skip rule as the app bar variant: low flag bits equal to 2 plus a true
                    // y() mean only O() runs.
                    if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer2 = (A0.t_2) composeCapture2).y()) {
                        skippingComposer2.O();
                    } else {
                        // z is true exactly when selectedAccountId is non-null. It chooses the
                        // title resource and is passed again to OutlinedButton.
                        boolean z = this.owner.selectedAccountId != null;
                        M0.r_2 modifier2 = androidx.compose.foundation.layout.a_2.l(M0.o_2.b, 16);
                        String title;
                        // With an account selected, the title comes from resource 2131952125;
                        // otherwise it comes from 2131953285. Each is read through b0.v_2.l with
                        // its own key.
                        if (z) {
                            A0.t_2 composerImpl2 = (A0.t_2) composeCapture2;
                            title = b0.v_2.l(composerImpl2, 162448267, 2131952125, composerImpl2, false);
                        } else {
                            A0.t_2 composerImpl3 = (A0.t_2) composeCapture2;
                            title = b0.v_2.l(composerImpl3, 162532835, 2131953285, composerImpl3, false);
                        }
                        A0.t_2 composerImpl4 = (A0.t_2) composeCapture2;
                        composerImpl4.U(420888658);
                        Function1 function12 = this.viewModel;
                        boolean zChanged3 = composerImpl4.h(function12);
                        Object objRememberedValue3 = composerImpl4.I();
                        // Same caching rule as the app bar: the id 22 dispatcher is rebuilt only
                        // when h returns true or I() returns A0.l.a.
                        if (zChanged3 || objRememberedValue3 == A0.l.a) {
                            objRememberedValue3 = new ObjectDispatcher(function12, 22);
                            composerImpl4.f0(objRememberedValue3);
                        }
                        Function0 function03 = (Function0) objRememberedValue3;
                        composerImpl4.q(false);
                        AppButtons.OutlinedButton(title, function03, modifier2, null, z, false, 0L, composerImpl4, 384, 232);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
