/*
 * Carries the wallet account kind as an EmployerSelectionNavigator value.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import app.wallet4.AccountKind

data class Initialize(val walletAccountType: AccountKind) : EmployerSelectionNavigator
