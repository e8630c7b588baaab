/*
 * Zero-argument callback that sends one fixed event to onEvent, with the event picked by variant.
 * The events cover terms, security check, Ewa, content, web view and wallet-core actions. Several
 * variants send the same event, so callers rely on the number, not on one event per number.
 */
package com.alleria.wallet.savings.impl.landing;

import Im.a_2;
import Im.k_2;

import com.alleria.ewa.core.impl.main.EwaBackEvent;
import com.alleria.ewa.core.impl.main.EwaMainEvent;
import com.alleria.ewa.core.impl.main.EwaRefreshEvent;
import com.alleria.ewa.core.impl.main.EwaShowDetailsEvent;
import com.alleria.ewa.core.impl.main.HandlePayBackEarlyClick;
import com.alleria.wallet.core.impl.main.WalletCoreCloseEvent;
import com.alleria.wallet.core.impl.main.WalletCoreRetryEvent;

import contact.ContactChannel;

import content.ContentCloseEvent;
import content.ContentRefreshEvent;

import securitycheck.HandleCancelClick;
import app.securitycheck.ui.HandleResendButtonClick;
import app.securitycheck.ui.HandleResendTimeoutFinish;
import app.securitycheck.ui.HandleShowBottomSheet;
import securitycheck.HandleSupportClick;

import terms.TermsBackAction;
import terms.TermsCloseAction;
import terms.TermsLinkAction;
import terms.TermsNextAction;

import tm.A_2;

import webview.WebViewBackEvent;
import webview.WebViewCloseEvent;
import webview.WebViewReloadEvent;

public final class SavingsLandingEventLambda implements a_2 {
    public final int variant;
    public final k_2 onEvent;

    /**
     * The function comes first and the variant second, the reverse of the field order.
     */
    public SavingsLandingEventLambda(k_2 function1, int i) {
        this.variant = i;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 is the only one that sends GalriViaAction.
                this.onEvent.invoke(GalriViaAction.INSTANCE);
                return A_2.a;
            case 1:
                this.onEvent.invoke(TermsNextAction.INSTANCE);
                // Only this variant returns Boolean.TRUE; every other variant returns unit,
                // although it sends the same TermsNextAction as variant 2.
                return Boolean.TRUE;
            case 2:
                this.onEvent.invoke(TermsNextAction.INSTANCE);
                return A_2.a;
            case 3:
                this.onEvent.invoke(TermsBackAction.INSTANCE);
                return A_2.a;
            case 4:
                this.onEvent.invoke(TermsLinkAction.INSTANCE);
                return A_2.a;
            case 5:
                this.onEvent.invoke(TermsCloseAction.INSTANCE);
                return A_2.a;
            case 6:
                // Variants 6 and 7 differ only in the channel, EMAIL versus SMS; variant 13 sends
                // the same event with a null channel.
                this.onEvent.invoke(new HandleResendTimeoutFinish(ContactChannel.EMAIL));
                return A_2.a;
            case 7:
                this.onEvent.invoke(new HandleResendTimeoutFinish(ContactChannel.SMS));
                return A_2.a;
            case 8:
                // Variants 8 and 9 send identical HandleShowBottomSheet(false) events.
                this.onEvent.invoke(new HandleShowBottomSheet(false));
                return A_2.a;
            case 9:
                this.onEvent.invoke(new HandleShowBottomSheet(false));
                return A_2.a;
            case 10:
                // Variants 10 and 11 send the resend click for SMS and EMAIL; variant 14 sends it
                // with a null channel.
                this.onEvent.invoke(new HandleResendButtonClick(ContactChannel.SMS));
                return A_2.a;
            case 11:
                this.onEvent.invoke(new HandleResendButtonClick(ContactChannel.EMAIL));
                return A_2.a;
            case 12:
                this.onEvent.invoke(HandleSupportClick.INSTANCE);
                return A_2.a;
            case 13:
                this.onEvent.invoke(new HandleResendTimeoutFinish(null));
                return A_2.a;
            case 14:
                this.onEvent.invoke(new HandleResendButtonClick(null));
                return A_2.a;
            case 15:
                this.onEvent.invoke(HandleCancelClick.INSTANCE);
                return A_2.a;
            case 16:
                // EwaRefreshEvent is sent by both variant 16 and variant 19.
                this.onEvent.invoke(EwaRefreshEvent.INSTANCE);
                return A_2.a;
            case 17:
                // This event is read from a field named instance, not INSTANCE like the other
                // singletons here.
                this.onEvent.invoke(HandlePayBackEarlyClick.instance);
                return A_2.a;
            case 18:
                this.onEvent.invoke(EwaBackEvent.INSTANCE);
                return A_2.a;
            case 19:
                this.onEvent.invoke(EwaRefreshEvent.INSTANCE);
                return A_2.a;
            case 20:
                this.onEvent.invoke(EwaShowDetailsEvent.INSTANCE);
                return A_2.a;
            case 21:
                this.onEvent.invoke(EwaMainEvent.INSTANCE);
                return A_2.a;
            case 22:
                this.onEvent.invoke(ContentRefreshEvent.INSTANCE);
                return A_2.a;
            case 23:
                this.onEvent.invoke(ContentCloseEvent.INSTANCE);
                return A_2.a;
            case 24:
                // Variants 24 and 25 both send WebViewCloseEvent.
                this.onEvent.invoke(WebViewCloseEvent.INSTANCE);
                return A_2.a;
            case 25:
                this.onEvent.invoke(WebViewCloseEvent.INSTANCE);
                return A_2.a;
            case 26:
                this.onEvent.invoke(WebViewReloadEvent.INSTANCE);
                return A_2.a;
            case 27:
                this.onEvent.invoke(WebViewBackEvent.INSTANCE);
                return A_2.a;
            case 28:
                this.onEvent.invoke(WalletCoreRetryEvent.INSTANCE);
                return A_2.a;
            // Any variant not listed, including negatives and values above 28, sends
            // WalletCoreCloseEvent.
            default:
                this.onEvent.invoke(WalletCoreCloseEvent.INSTANCE);
                return A_2.a;
        }
    }
}
