/*
 * Suspension record for AccountMainViewModel.refreshState. It saves an index and the step label
 * across suspension, and resumes by re-entering refreshState with itself.
 */
package com.alleria.account.core.impl.main;

import app.coroutines.Continuation2;

public final class StateRefreshContinuation extends Continuation2 {
  public Object result;

  public int label;

  public int index;

  public StateRefreshContinuation(AccountMainViewModel viewModel, Continuation2 completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets only the top bit, so label 1 becomes 0x80000001 and the step stays readable.
    this.label |= 0x80000000;
    return AccountMainViewModel.refreshState(viewModel, this);
  }

  public final AccountMainViewModel viewModel;
}
