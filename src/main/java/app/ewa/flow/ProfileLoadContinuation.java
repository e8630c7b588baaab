/*
 * Keeps the state of a suspended EwaMainViewModel.loadData call, with four object slots and two
 * int slots for values that live across suspensions.
 */
package app.ewa.flow;

import zm.c_2;

public final class ProfileLoadContinuation extends c_2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int I$0;
    public int I$1;
    public Object result;
    public int resultFlags;
    public final EwaMainViewModel owner;

    public ProfileLoadContinuation(EwaMainViewModel ewaMainViewModel, c_2 continuation2) {
        super(continuation2);
        this.owner = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Here the label is called resultFlags. Its sign bit marks the resumption before loadData
        // is called again with false and this object.
        this.resultFlags |= Integer.MIN_VALUE;
        return EwaMainViewModel.loadData(this.owner, false, this);
    }
}
