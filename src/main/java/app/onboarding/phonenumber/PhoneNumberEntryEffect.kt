package app.onboarding.phonenumber

import app.dialog.state.ViewStateMarker

/**
 * One-off effects the phone number view model sends to its screen.
 */
sealed interface PhoneNumberEntryEffect : ViewStateMarker
