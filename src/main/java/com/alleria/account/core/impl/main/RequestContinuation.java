/*
 * Suspension record for AccountMainViewModel.handleRequest. It keeps a PayoutService reference and
 * the step label, and resumes by calling handleRequest with itself.
 */
package com.alleria.account.core.impl.main;

import app.coroutines.Continuation2;

import app.repository.PayoutService;

public final class RequestContinuation extends Continuation2 {
  public Object result;

  public int label;

  public PayoutService request;

  public RequestContinuation(AccountMainViewModel viewModel, Continuation2 completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    this.result = obj;
    // The top bit is ORed in while lower bits are kept, so label 1 becomes 0x80000001.
    this.label |= 0x80000000;
    return AccountMainViewModel.handleRequest(viewModel, this);
  }

  public final AccountMainViewModel viewModel;
}
