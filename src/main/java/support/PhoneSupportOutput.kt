package support

import app.dialog.state.ParcelableEvent

/** What the phone support (TorreDor) dialog reports to its host; today only its close. */
interface PhoneSupportOutput : ParcelableEvent
