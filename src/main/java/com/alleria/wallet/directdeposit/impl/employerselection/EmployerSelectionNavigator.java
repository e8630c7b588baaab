package com.alleria.wallet.directdeposit.impl.employerselection;

public interface EmployerSelectionNavigator {
}
