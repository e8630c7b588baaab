package app.onboarding.ui

import app.dialog.state.ParcelableEvent

/** What a confirmation screen (the withdraw confirmation among them) hands back to its coordinator. */
interface ConfirmationOutput : ParcelableEvent
