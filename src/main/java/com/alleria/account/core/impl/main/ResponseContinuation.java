/*
 * Suspension record for AccountMainViewModel.handleResponse. It holds the Either response and the
 * step label between suspensions, and on resume stores the result and re-enters handleResponse.
 */
package com.alleria.account.core.impl.main;

import app.coroutines.Continuation2;

import com.alleria.networking.api.models.Either;

public final class ResponseContinuation extends Continuation2 {
  public Object result;

  public int label;

  public AccountMainViewModel model;

  public Either response;

  public ResponseContinuation(AccountMainViewModel viewModel, Continuation2 completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    this.result = obj;
    // Only the sign bit changes: label 0 becomes 0x80000000, with the step bits still zero.
    this.label |= 0x80000000;
    return AccountMainViewModel.handleResponse(viewModel, this);
  }

  public final AccountMainViewModel viewModel;
}
