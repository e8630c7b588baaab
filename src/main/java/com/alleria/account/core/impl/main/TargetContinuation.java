/*
 * Suspension record for AccountMainViewModel.handleTarget. It keeps the HandleLocationClick target
 * and the step label, and on resume calls handleTarget again.
 */
package com.alleria.account.core.impl.main;

import app.coroutines.Continuation2;

public final class TargetContinuation extends Continuation2 {
  public Object result;

  public int label;

  public AccountMainViewModel model;

  public HandleLocationClick target;

  public TargetContinuation(AccountMainViewModel viewModel, Continuation2 completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    // The event argument is passed as null on re-entry; the saved target field is what this record
    // carries.
    return AccountMainViewModel.handleTarget(viewModel, null, this);
  }

  public final AccountMainViewModel viewModel;
}
