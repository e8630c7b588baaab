package welravo

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.securitycheck.api.SecurityCheckOutput
import com.alleria.wallet.card.impl.welravo.CardFormData
import app.dialog.state.ParcelableState

/** What the debit-card entry coordinator shows: its title and whether the loading overlay covers it. */
data class WelraVoViewState(
    @StringRes val title: Int,
    val hasOverlay: Boolean,
    val showBottomBar: Boolean,
) : ViewState

/** What the coordinator asks its view model to do. */
sealed interface WelraVoAction {
    /** The card entry form's output (CardEntryOutput). */
    data class CardEntryResult(val output: Parcelable?) : WelraVoAction

    /** The parsed card form, to be linked. */
    data class CardEntry(val formData: CardFormData) : WelraVoAction

    /** The security check's token: the last form is sent again with it. */
    data class CreatePublicCard(val token: String?) : WelraVoAction

    /** The security check screen's output (resend or cancel). */
    data class SecurityCheckResult(val output: SecurityCheckOutput?) : WelraVoAction
}

/** What the coordinator's view model asks the activity to do once. */
interface WelraVoEffect : ViewStateMarker {
    /** Whether the effect ends the flow. */
    val isTerminating: Boolean
        get() = false

    /** Opens the card entry form with its input (a CardEntryInput). */
    data class NavigateToCardEntry(val input: ParcelableState) : WelraVoEffect
    data object NavigateBackEffect : WelraVoEffect
    data object ShowSecurityCheckEffect : WelraVoEffect
    data object SucceededEffect : WelraVoEffect
    data object CanceledEffect : WelraVoEffect
    data class ShowErrorDialog(val content: DialogContent) : WelraVoEffect
    data object BranchBinDetectedEffect : WelraVoEffect
    data object GenericErrorEffect : WelraVoEffect
    data object CardLockedEffect : WelraVoEffect
}

/** What the overlay shows while the card is being linked: an empty surface above the form. */
@Composable
fun EmptyContent() {
    Box(Modifier.fillMaxSize())
}

/** An input to the flow as another screen or event hands it over (AddOrReplaceCard, HandleSecurityCheckOutput). */
internal interface CoordinatorInput
