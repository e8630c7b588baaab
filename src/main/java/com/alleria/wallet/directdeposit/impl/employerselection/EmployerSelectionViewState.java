package com.alleria.wallet.directdeposit.impl.employerselection;

import app.dialog.state.ParcelableEvent;

public interface EmployerSelectionViewState extends ParcelableEvent {
}
