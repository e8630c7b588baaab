/*
 * Suspension record for AccountMainViewModel.handleBackup. It keeps the view model, a step label
 * and the resumed result, and hands itself back to handleBackup on each resume.
 */
package com.alleria.account.core.impl.main;

import app.coroutines.Continuation2;

public final class BackupContinuation extends Continuation2 {
  public AccountMainViewModel model;

  public Object result;

  public int label;

  public AccountMainViewModel backup;

  public BackupContinuation(AccountMainViewModel viewModel, Continuation2 completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    this.result = obj;
    // Only the top bit is set, so the step count survives; label 2 becomes 0x80000002 before
    // re-entry.
    this.label |= 0x80000000;
    return AccountMainViewModel.handleBackup(viewModel, this);
  }

  public final AccountMainViewModel viewModel;
}
