package com.alleria.wallet.valsavex.impl.transfer.confirmation

import app.dialog.state.ViewStateMarker

/** A one-off effect the transfer confirmation's view model sends to its screen. */
interface ViewEffect : ViewStateMarker
