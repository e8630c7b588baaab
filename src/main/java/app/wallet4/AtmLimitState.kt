package app.wallet4

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** ATM withdrawal limit state of the card (worked out by app.auth.AtmLimitStatusUseCase). */
@Parcelize
enum class AtmLimitState : Parcelable {
    ON,
    OFF,
    LIMITS_HIT,
    MONTHLY_LIMIT_HIT,
    DAILY_LIMIT_HIT,
    FREE_ATM_LIMIT_HIT,
}
