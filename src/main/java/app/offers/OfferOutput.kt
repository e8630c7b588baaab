package app.offers

import app.dialog.state.ViewStateMarker

/** One-off effects of the offer details screen (Launch*, SendOutput, ShowErrorDialogAndClose beside this file). */
interface OfferOutput : ViewStateMarker
