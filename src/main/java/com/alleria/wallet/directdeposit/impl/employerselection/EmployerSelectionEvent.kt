package com.alleria.wallet.directdeposit.impl.employerselection

import app.dialog.state.ViewStateMarker

interface EmployerSelectionEvent : ViewStateMarker
