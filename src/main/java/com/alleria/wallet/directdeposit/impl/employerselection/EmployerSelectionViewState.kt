package com.alleria.wallet.directdeposit.impl.employerselection

import app.dialog.state.ParcelableEvent

interface EmployerSelectionViewState : ParcelableEvent
