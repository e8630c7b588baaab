/*
 * A continuation that holds card-submission values across resumptions and re-enters
 * CardEntryViewModel.submitCard when resumed.
 */
package app.cardentry;

import coroutines.Continuation2;

public final class CardSuspendContinuation extends Continuation2 {
    /**
     * Only result and state are written in this class; the card fields, cards, task and token
     * start as null.
     */
    public String billingAddress;
    public ContinueClickEvent cards;
    public String cardNumber;
    public String cardholderName;
    public String expiryDate;
    public String postalCode;
    public Object result;
    public String securityCode;
    public int state;
    public CardEntryViewModel task;
    public String token;
    public final CardEntryViewModel viewModel;

    public CardSuspendContinuation(CardEntryViewModel cardEntryViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = cardEntryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit and keeps the low bits, so state 2 becomes 0x80000002 (-2147483646).
        // Re-entry then passes a null event together with this object.
        this.state |= Integer.MIN_VALUE;
        return CardEntryViewModel.submitCard(this.viewModel, (ContinueClickEvent) null, this);
    }
}
