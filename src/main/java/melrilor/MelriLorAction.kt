/*
 * Runs one deferred action chosen by functionIndex, casting the stored target to the type that
 * branch needs. Branch 0 hands off to Ingo, 1 builds an edit-profile state, 2 calls a card
 * holder's callback with itself, and other indexes emit a canceled phone-update output.
 */
package melrilor

import android.content.Intent
import android.net.Uri
import cards.CardHolder
import app.compose.lambda.Highlight
import highlight.HighlightConfig
import profile.EditProfileHolder
import profileview.EditProfileViewState
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorActivity

class MelriLorAction(
  private val target: Any,
  private val functionIndex: Int,
) : Function0<Any> {
  /**
   * The config argument is not kept; this form always picks branch 3.
   */
  constructor(highlight: Highlight, config: HighlightConfig) : this(highlight, 3)

  override fun invoke(): Any {
    return when (functionIndex) {
      0 -> {
        val activity =
          target as DepositCoordinatorActivity
        val ingoPackageName = "com.chexar.ingo.android"
        val intent =
          activity.packageManager.getLaunchIntentForPackage(ingoPackageName)?.apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
          }
        // A null launch intent means the package has no launchable activity; then a URL built from
        // the package name opens instead.
        if (intent != null) {
          activity.startActivity(intent)
        } else {
          val viewIntent = Intent(Intent.ACTION_VIEW)
          viewIntent.data =
            Uri.parse(activity.getString(R.string.ingo_deposit_url, ingoPackageName))
          viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
          activity.startActivity(viewIntent)
        }
        // The activity finishes on both paths, so the flow ends after the hand-over.
        activity.finish()
      }

      1 -> {
        val holder = target as EditProfileHolder
        EditProfileViewState.build(holder, holder.value)
      }

      2 -> {
        val holder = target as CardHolder
        holder.callback.invoke(holder)
        Unit
      }

      3 -> {
        // Only the cast runs, so a wrong target throws ClassCastException.
        target as Highlight
        Unit
      }

      else -> {
        val activity =
          target as
            UpdatePhoneCoordinatorActivity
        activity.emit(
          UpdatePhoneCoordinatorOutput.Canceled,
        )
      }
    }
  }
}
