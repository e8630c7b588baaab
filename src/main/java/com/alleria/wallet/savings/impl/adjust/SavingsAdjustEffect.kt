package com.alleria.wallet.savings.impl.adjust

import app.dialog.state.ViewStateMarker

/**
 * Effect type for savings adjust, a view-state marker.
 */
interface SavingsAdjustEffect : ViewStateMarker
