/*
 * Frame for a suspended call to the owning use case's addOrReplaceCard, with an int slot, many
 * string slots, a CardData slot and two object slots; invokeSuspend stores the resumed value and
 * re-enters addOrReplaceCard with itself.
 */
package app.auth;

import carddata.CardData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddOrReplaceCardContinuation extends ContinuationImpl {
    public int I$0;
    public AddOrReplaceTabaPayCardUseCase L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    public String L$7;
    public String L$8;
    public Object L$9;
    public String L$10;
    public String L$11;
    public String L$12;
    public CardData L$13;
    public String L$14;
    public Object result;
    public int label;
    public final AddOrReplaceTabaPayCardUseCase this$0;

    public AddOrReplaceCardContinuation(AddOrReplaceTabaPayCardUseCase addOrReplaceTabaPayCardUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = addOrReplaceTabaPayCardUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All fourteen other arguments are null or false, so this object is the only argument
        // carrying state into the call.
        return this.this$0.addOrReplaceCard(null, null, null, null, null, null, null, null, null, null, null, null, false, null, this);
    }
}
