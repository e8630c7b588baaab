/*
 * Adapts one of seven composables to the Function2 (Composer, Integer) shape, choosing which by
 * kind. Each constructor fixes kind and spreads its arguments over the three Object slots first,
 * second and third, plus flag. invoke casts the slots back according to kind and passes them, with
 * the composer and a value from A0.c_2.C, to the matching composable. Slot order differs from kind
 * to kind, so a constructor and its switch case must agree on which slot holds what, or a cast
 * throws ClassCastException. Each call returns Unit.
 */
package app.intro.compose;

import android.webkit.WebView;

import app.onboarding.passcode.PasscodeEntryConfig;
import app.statements.ui.AccountTypeComponents;
import app.statements.ui.IntroScreen;
import app.statements.ui.WebContentKt;
import app.ui.dispatch.WalletBalanceRowViewState;
import app.ui5.WalletBalanceRowKt;
import app.ui5.WorkPlaceScreensKt;

import com.alleria.account.core.impl.main.AccountMainArguments;
import com.alleria.account.velvinex.impl.controls.VelviNexKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import Mo.PasscodeScreens;

import kotlin.Unit;
import tm.e_2;

public final class BenefitsComposeCallback implements Function2 {
    public final Object second;
    public final Object first;
    public final Object third;
    public final boolean flag;

    /**
     * General constructor and the only way to build kinds 0 and 3, because kind comes from the
     * argument. The listener is stored in third.
     */
    public BenefitsComposeCallback(int i, int kind, Object first, Object second, e_2 listener, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = listener;
    }

    /**
     * Kind 1: config goes into third and the two callbacks into first and second, the order case 1
     * reads them back.
     */
    public BenefitsComposeCallback(PasscodeEntryConfig config, boolean z, Function0 function0,
                                   Function0 function02, int i) {
        this.kind = 1;
        this.third = config;
        this.flag = z;
        this.first = function0;
        this.second = function02;
    }

    /**
     * Kind 4: instanceId goes into first, stepValue into second and the listener into third.
     */
    public BenefitsComposeCallback(String instanceId, String stepValue, Function1 listener,
                                   boolean flag, int i) {
        this.kind = 4;
        this.first = instanceId;
        this.second = stepValue;
        this.third = listener;
        this.flag = flag;
    }

    /**
     * Kind 6, which invoke handles in its default branch: the URL goes into first, the WebView
     * into second and the modifier into third.
     */
    public BenefitsComposeCallback(String imageUrl, boolean z, WebView webView, M0.r_2 modifier, int i) {
        this.kind = 6;
        this.first = imageUrl;
        this.flag = z;
        this.second = webView;
        this.third = modifier;
    }


    /**
     * Kind 5: the view state goes into second, the switch effect into third and the Function0 into
     * first.
     */
    public BenefitsComposeCallback(WalletBalanceRowViewState viewState, boolean z, Function1 switchEffect,
                                   Function0 function0, int i) {
        this.kind = 5;
        this.second = viewState;
        this.flag = z;
        this.third = switchEffect;
        this.first = function0;
    }

    /**
     * Kind 2: the two strings go into second and third and the callback into first.
     */
    public BenefitsComposeCallback(boolean z, String str, String str2, Function0 function0, int i) {
        this.kind = 2;
        this.flag = z;
        this.second = str;
        this.third = str2;
        this.first = function0;
    }

    /**
     * Selects the branch in invoke. Values 0 to 5 have their own cases, and 6 or any other value
     * falls to the WebContent branch.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlag = A0.c_2.C(1);
                boolean flag = this.flag;
                Function0 function0 = (Function0) this.second;
                // Arguments go in the order first, second, flag, third. With the general
                // constructor, that puts its first and second objects in front and the listener
                // last.
                IntroScreen.IntroContent((Function0) this.first, function0, flag, (Function0) this.third, composer, changedFlag);
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlag = A0.c_2.C(1);
                Function0 first = (Function0) this.first;
                Function0 var = (Function0) this.second;
                PasscodeScreens.PasscodeEntry((PasscodeEntryConfig) this.third, this.flag, first, var, composer, changedFlag);
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 2 passes 3073 to A0.c_2.C, where every other case passes 1.
                int changedFlag = A0.c_2.C(3073);
                boolean flag = this.flag;
                String string = (String) this.second;
                String string2 = (String) this.third;
                Function0 function0 = (Function0) this.first;
                WorkPlaceScreensKt.WorkPlaceScreen(flag, string, string2, function0, composer, changedFlag);
                break;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlag = A0.c_2.C(1);
                boolean flag1 = this.flag;
                String string2 = (String) this.second;
                Function1 testTag = (Function1) this.third;
                // For kind 3, first must hold an AccountMainArguments and third a Function1, or
                // these casts throw ClassCastException.
                AccountTypeComponents.AccountTypeRow((AccountMainArguments) this.first, string2, flag1, testTag, composer, changedFlag);
                break;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlag = A0.c_2.C(1);
                Function1 function1 = (Function1) this.third;
                String string = (String) this.second;
                String string2 = (String) this.first;
                // first goes in ahead of second, matching the kind 4 constructor, which stores
                // instanceId in first and stepValue in second.
                VelviNexKt.SettingItem(string2, string, function1, this.flag, composer, changedFlag);
                break;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int intValue = A0.c_2.C(1);
                // Slots are read as second, flag, third, first, mirroring where the kind 5
                // constructor stored them.
                WalletBalanceRowKt.WalletBalanceRow(
                        (WalletBalanceRowViewState) this.second, this.flag, (Function1) this.third,
                        (Function0) this.first,
                        composer, intValue);
                break;
            }
            // Reached for kind 6 and for any kind without its own case. It expects a String,
            // WebView and M0.r_2 in first, second and third.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlag = A0.c_2.C(1);
                String str = (String) this.first;
                boolean z = this.flag;
                WebView webView = (WebView) this.second;
                M0.r_2 modifier = (M0.r_2) this.third;
                WebContentKt.WebContent(str, z, webView, modifier, composer, changedFlag);
                break;
            }
        }

        return Unit.INSTANCE;
    }

}
