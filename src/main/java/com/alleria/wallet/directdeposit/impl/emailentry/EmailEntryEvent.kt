package com.alleria.wallet.directdeposit.impl.emailentry

import app.dialog.state.ViewStateMarker

/**
 * Marker for one-shot events sent from the email entry view model.
 */
interface EmailEntryEvent : ViewStateMarker
