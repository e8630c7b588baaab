/*
 * Suspension record for AccountMainViewModel.loadAccounts. Its fields keep the flags, the
 * selection, the message, the organization group and several lists across suspension, and each
 * resume re-enters loadAccounts with this record.
 */
package com.alleria.account.core.impl.main;

import app.coroutines.Continuation2;

import app.state3.StateParcelable;

import com.alleria.models.api.ewa.OrganizationGroup;

import java.util.List;

public final class LoadAccountsContinuation extends Continuation2 {
  public Object result;

  public int label;

  public AccountMainViewModel model;

  public boolean forceReload;

  public boolean isRefreshing;

  public boolean isConfirmed;

  public StateParcelable selection;

  public boolean wentBack;

  public String message;

  public boolean showDialog;

  public List accounts;

  public OrganizationGroup organizationGroup;

  public List pending;

  public List items;

  public LoadAccountsContinuation(AccountMainViewModel viewModel, Continuation2 completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    // On resume every ordinary argument is passed as null or false; only this record, passed last,
    // carries the saved fields and the result.
    return AccountMainViewModel.loadAccounts(viewModel, null, false, false, null, false, false, null, false, this);
  }

  public final AccountMainViewModel viewModel;
}
