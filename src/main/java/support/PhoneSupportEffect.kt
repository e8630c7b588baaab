package support

import app.dialog.state.ViewStateMarker

/** One-off effects the phone support view model sends its dialog: open the dialer, send an output. */
interface PhoneSupportEffect : ViewStateMarker
