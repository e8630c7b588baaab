package walletcard

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alleria.wallet.card.api.shared.setpin.SetPinInput
import com.alleria.wallet.card.impl.shared.setpin.SetPinFragment
import javax.inject.Inject

/** Opens the wallet card screens (set PIN, ...) inside a coordinator activity. */
open class WalletCardNavigator @Inject constructor() {

    /** The result key the set PIN screen sends its output under. */
    val setPinKey: String = SetPinFragment.SET_PIN_KEY

    /** Shows the set PIN screen for [input] above the current screen. */
    fun navigateToSetPinScreen(fragmentManager: FragmentManager, input: SetPinInput) =
        show(fragmentManager, SetPinFragment::class.java, input)

    /**
     * Starts the debit-card entry flow (WelraVoCoordinatorActivity); its WelraVoCoordinatorOutput
     * comes back through [result] under "output_key".
     */
    fun launchCards(activity: android.app.Activity, result: androidx.activity.result.ActivityResultLauncher<android.content.Intent>) {
        result.launch(
            android.content.Intent(
                activity,
                com.alleria.wallet.card.impl.welravo.coordinator.WelraVoCoordinatorActivity::class.java,
            ),
        )
    }

    /**
     * Starts the card reissue flow (TorteZoCoordinatorActivity) with [input]; its
     * TorteZoCoordinatorOutput comes back through [result] under "output_key".
     */
    fun navigateToTorteZo(
        activity: android.app.Activity,
        input: com.alleria.wallet.card.api.reissue.TorteZoCoordinatorInput,
        result: androidx.activity.result.ActivityResultLauncher<android.content.Intent>,
    ) {
        result.launch(
            android.content.Intent(
                activity,
                com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity::class.java,
            ).putExtra(INPUT_KEY, input),
        )
    }

    /** Replaces the screen in the activity's content with a [clazz] screen taking [input], on the back stack. */
    protected fun show(fragmentManager: FragmentManager, clazz: Class<out Fragment>, input: android.os.Parcelable) {
        val tag = clazz.simpleName
        fragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(android.R.id.content, clazz, bundleOf(INPUT_KEY to input), tag)
            .apply { if (fragmentManager.fragments.isNotEmpty()) addToBackStack(tag) }
            .commitAllowingStateLoss()
    }

    protected companion object {
        const val INPUT_KEY = "input_key"
    }
}
