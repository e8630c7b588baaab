package app.offers

import app.dialog.state.ViewState

/** What the offer details screen shows until its offer is known (an offer opened from a link, while the merchant loads). */
data object RewardsDetailsDialog : ViewState
