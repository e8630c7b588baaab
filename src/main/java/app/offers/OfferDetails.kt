package app.offers

import app.parcel2.LabelProvider

/** The discount of an offer card section: its value (e.g. "5%") and the label beside it (e.g. "off"). */
data class OfferDetails(
    val value: LabelProvider,
    val label: LabelProvider,
)
