package com.alleria.wallet.directdeposit.impl.employerselection;

import app.dialog.state.ViewStateMarker;

public interface EmployerSelectionEvent extends ViewStateMarker {
}
