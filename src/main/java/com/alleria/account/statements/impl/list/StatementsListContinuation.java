/*
 * Holds the suspended state of StatementsListViewModel.handleInput: the view model, the resumption
 * result, a label, the input, a pending result, a link to a previous continuation and a saved
 * label. invokeSuspend records the result, flags the label and re-enters handleInput on the same
 * view model with this object.
 */
package com.alleria.account.statements.impl.list;

import coroutines.Continuation2;

public final class StatementsListContinuation extends Continuation2 {

    public final StatementsListViewModel viewModel;
    public Object result;
    public int label;
    public StatementsListInput input;
    public Object pendingResult;
    public StatementsListContinuation previous;
    public int savedLabel;

    public StatementsListContinuation(StatementsListViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    public Object invokeSuspend(Object result) {
        this.result = result;
        // Making label negative with OR keeps its low 31 bits, so a label of 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return viewModel.handleInput((Continuation2)this);
    }
}
