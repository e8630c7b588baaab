/*
 * Adapts a one-argument callback into a no-argument Kotlin Function0. The constructor stores the
 * callback and an integer variant. invoke() switches on that variant, takes the matching singleton
 * INSTANCE and passes it to the callback. The objects come from several feature packages: dispute
 * center, EWA main, claim account SSN, barcode scanner, signature, transaction details, card
 * controls, direct deposit email entry and employer selection, and ValsaVex landing. Nothing
 * changes between calls, so repeated invocations of one dispatcher send the identical object each
 * time.
 */
package com.alleria.disputes.impl.disputecenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import com.alleria.ewa.core.impl.main.EwaMainEvent;
import com.alleria.onboarding.claimaccount.impl.ssn.ClaimAccountSsnAction;
import com.alleria.onboarding.claimaccount.impl.ssn.ClaimAccountSsnEvent;
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerAction;
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerEvent;
import com.alleria.signature.impl.SignatureEvent;
import com.alleria.transactiondetails.impl.details.TransactionDetailsAction;
import com.alleria.transactiondetails.impl.details.TransactionDetailsCommand;
import com.alleria.transactiondetails.impl.details.TransactionDetailsEvent;
import com.alleria.transactiondetails.impl.details.TransactionDetailsIntent;
import com.alleria.transactiondetails.impl.details.TransactionDetailsRequest;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsAction;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsCommand;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsEvent;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsIntent;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsRequest;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsSignal;
import com.alleria.wallet.directdeposit.impl.emailentry.EmailEntryAction;
import com.alleria.wallet.directdeposit.impl.emailentry.EmailEntryEvent;
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionAction;
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionCommand;
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionEvent;
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionIntent;
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionRequest;
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingAction;
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingEvent;

/** Passes the singleton event selected by {@code variant} to the callback. */
public final class DisputeCenterEventDispatcher implements Function0 {
    /**
     * Picks the object sent on each invoke() and is fixed at construction. Values 0 to 28 have
     * their own case; anything else, such as -1 or 29, falls to default.
     */
    public final int variant;
    /**
     * Receives the selected object; whatever it returns is discarded.
     */
    public final Function1 callback;

    /**
     * The callback comes first and the variant second, the reverse of the field declaration order.
     */
    public DisputeCenterEventDispatcher(Function1 function1, int variant) {
        this.variant = variant;
        this.callback = function1;
    }

    /**
     * Every branch calls the callback exactly once and returns Unit.INSTANCE, so callers always
     * get Unit back; an exception thrown by the callback propagates out of invoke.
     */
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // Variant 0 sends DisputeCenterBackAction, declared in this package, which is why
                // it needs no import.
                DisputeCenterBackAction event = DisputeCenterBackAction.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 1: {
                EwaMainEvent event = EwaMainEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 2: {
                // Variants 2 and 3 send the claim account SSN action and then event; the barcode
                // scanner (4, 5), email entry (19, 20) and ValsaVex landing (27, 28) pairs follow
                // the same action-then-event order.
                ClaimAccountSsnAction event = ClaimAccountSsnAction.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 3: {
                ClaimAccountSsnEvent event = ClaimAccountSsnEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 4: {
                BarcodeScannerAction event = BarcodeScannerAction.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 5: {
                BarcodeScannerEvent event = BarcodeScannerEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 6: {
                SignatureEvent event = SignatureEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 7: {
                TransactionDetailsAction event = TransactionDetailsAction.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 8: {
                TransactionDetailsEvent event = TransactionDetailsEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 9: {
                // Variants 9 and 10 both send TransactionDetailsIntent.INSTANCE, so the callback
                // receives the same object for either value.
                TransactionDetailsIntent event = TransactionDetailsIntent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 10: {
                TransactionDetailsIntent event = TransactionDetailsIntent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 11: {
                TransactionDetailsCommand event = TransactionDetailsCommand.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 12: {
                TransactionDetailsRequest event = TransactionDetailsRequest.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 13: {
                // Variants 13 to 18 cover the six card controls types in import order: Action,
                // Event, Intent, Command, Request, Signal.
                CardControlsAction event = CardControlsAction.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 14: {
                CardControlsEvent event = CardControlsEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 15: {
                CardControlsIntent event = CardControlsIntent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 16: {
                CardControlsCommand event = CardControlsCommand.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 17: {
                CardControlsRequest event = CardControlsRequest.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 18: {
                CardControlsSignal event = CardControlsSignal.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 19: {
                EmailEntryAction event = EmailEntryAction.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 20: {
                EmailEntryEvent event = EmailEntryEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 21: {
                // Variants 21 and 22 both send EmployerSelectionAction.INSTANCE, so the same
                // object reaches the callback either way.
                EmployerSelectionAction event = EmployerSelectionAction.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 22: {
                EmployerSelectionAction event = EmployerSelectionAction.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 23: {
                EmployerSelectionEvent event = EmployerSelectionEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 24: {
                EmployerSelectionIntent event = EmployerSelectionIntent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 25: {
                EmployerSelectionCommand event = EmployerSelectionCommand.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 26: {
                EmployerSelectionRequest event = EmployerSelectionRequest.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 27: {
                // Variant 27 sends the same ValsaVexLandingAction object that the default branch
                // uses.
                ValsaVexLandingAction event = ValsaVexLandingAction.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            case 28: {
                ValsaVexLandingEvent event = ValsaVexLandingEvent.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for any variant outside 0 to 28, for example 29 or -1; it sends
                // ValsaVexLandingAction, identical to variant 27, so an out-of-range variant
                // raises no error.
                ValsaVexLandingAction event = ValsaVexLandingAction.INSTANCE;
                this.callback.invoke(event);
                return Unit.INSTANCE;
            }
        }
    }
}
