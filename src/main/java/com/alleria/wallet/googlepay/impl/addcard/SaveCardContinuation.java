/*
 * Holds the suspended state of AddCardToGooglePayViewModel.provisionCard, keeping a Card, a
 * Serializable and other locals across suspension points. invokeSuspend stores the resumed value,
 * sets the resume bit and re-enters provisionCard with this object.
 */
package com.alleria.wallet.googlepay.impl.addcard;

import com.alleria.models.api.wallet.Card;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveCardContinuation extends ContinuationImpl {
    // Values kept across suspension points.
    public Object spilledObject;

    public Serializable spilledSerializable;

    public Object spilledValue;

    public Card spilledCard;

    /**
     * A continuation of this same type, kept as a local across a suspension.
     */
    public SaveCardContinuation spilledContinuation;

    public int spilledInt;

    public Object result;

    public int resultFlags;

    public final AddCardToGooglePayViewModel owner;

    public SaveCardContinuation(AddCardToGooglePayViewModel addCardToGooglePayViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = addCardToGooglePayViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.resultFlags |= Integer.MIN_VALUE;
        // The first argument is null, so only this continuation carries state back into
        // provisionCard.
        return AddCardToGooglePayViewModel.provisionCard(this.owner, null, this);
    }
}
