package app.offers

import app.dialog.state.ViewState

/** What the offer details screen shows for one offer (InStore, Online, Exclusive, Featured beside this file). */
interface OfferItem : ViewState
