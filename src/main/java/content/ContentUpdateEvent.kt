package content

import app.dialog.state.ParcelableEvent

/** An output of the EWA transaction details screen (EwaTransactionDetailsOutput's events implement it). */
interface ContentUpdateEvent : ParcelableEvent
