package com.alleria.wallet.directdeposit.impl.takeover

import app.dialog.state.ViewStateMarker

/**
 * Marker extending ViewStateMarker with no members of its own.
 */
interface DirectDepositTakeoverState : ViewStateMarker
