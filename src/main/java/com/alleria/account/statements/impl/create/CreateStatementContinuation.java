/*
 * Holds the suspended state of CreateStatementViewModel.refreshViewState: the view model, the last
 * resumption result, a label and a pending state. invokeSuspend stores the result, flags the label
 * and calls the static refreshViewState again, passing this object.
 */
package com.alleria.account.statements.impl.create;

import coroutines.Continuation2;

public final class CreateStatementContinuation extends Continuation2 {
   public final CreateStatementViewModel viewModel;
   public Object result;
   public int label;
   public CreateStatementViewModel pendingState;

   public CreateStatementContinuation(CreateStatementViewModel viewModel, Continuation2 $completion) {
      super($completion);
      this.viewModel = viewModel;
   }

   public Object invokeSuspend(Object result) {
      this.result = result;
      // Sets only the sign bit and keeps the lower 31 bits, so a label of 1 becomes -2147483647.
      this.label |= Integer.MIN_VALUE;
      return CreateStatementViewModel.refreshViewState(viewModel, (Continuation2)this);
   }
}
