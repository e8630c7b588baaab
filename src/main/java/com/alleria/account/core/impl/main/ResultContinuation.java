/*
 * Suspension record for AccountMainViewModel.handleResult. It stores the resumed value and step
 * label, then calls handleResult again with itself.
 */
package com.alleria.account.core.impl.main;

import app.coroutines.Continuation2;

public final class ResultContinuation extends Continuation2 {
  public Object result;

  public int label;

  public AccountMainViewModel model;

  public ResultContinuation(AccountMainViewModel viewModel, Continuation2 completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    this.result = obj;
    // The lower bits, the step count, are untouched; label 2 becomes 0x80000002.
    this.label |= 0x80000000;
    return AccountMainViewModel.handleResult(viewModel, this);
  }

  public final AccountMainViewModel viewModel;
}
