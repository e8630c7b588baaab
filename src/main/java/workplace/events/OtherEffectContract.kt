package workplace.events

import android.os.Parcelable

/** Output the ATM-limits coordinator hands back to the screen that started it. */
interface OtherEffectContract : Parcelable
