/*
 * Suspension record for AccountMainViewModel.loadWorkplaces. It holds a session token, user info,
 * the account type and the workplace list between suspensions, and re-enters loadWorkplaces on
 * resume.
 */
package com.alleria.account.core.impl.main;

import app.coroutines.Continuation2;

import java.util.List;

public final class LoadWorkplacesContinuation extends Continuation2 {
  public Object sessionToken;

  public Object userInfo;

  public Object accountType;

  public Object result;

  public int label;

  public List workplaces;

  public LoadWorkplacesContinuation(AccountMainViewModel viewModel, Continuation2 completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the top bit leaves the low step bits as they were: label 3 becomes 0x80000003.
    this.label |= 0x80000000;
    return AccountMainViewModel.loadWorkplaces(viewModel, this);
  }

  public final AccountMainViewModel viewModel;
}
