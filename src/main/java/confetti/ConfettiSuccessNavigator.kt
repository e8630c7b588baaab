package confetti

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.confettisuccess.impl.ConfettiSuccessFragment
import com.alleria.navigation.api.configuration.AnimationType
import mvi.CoordinatorActivity

/** An effect that opens the confetti success screen with [input]. */
interface ConfettiSuccessEffect {
    val input: ConfettiSuccessInput
}

/**
 * Opens the confetti success screen (ConfettiSuccessFragment) inside a flow; the screen sends its
 * ConfettiSuccessOutput under [resultKey].
 */
open class ConfettiSuccessNavigator {

    /** The key the success screen sends its output under. */
    val resultKey: String get() = ConfettiSuccessFragment.CONFETTI_SUCCESS_KEY

    /** Same key as [resultKey]. */
    val confettiSuccessKey: String get() = resultKey

    /** The success screen for [input], for flows that add it themselves. */
    fun createFragment(input: ConfettiSuccessInput): Fragment =
        ConfettiSuccessFragment().apply { arguments = bundleOf("input_key" to input) }

    /** Pushes the success screen of [effect] onto the coordinator [activity]'s flow. */
    fun startActivity(activity: CoordinatorActivity<*, *>, effect: ConfettiSuccessEffect) {
        activity.navigateToFragment {
            clazz = ConfettiSuccessFragment::class.java
            input = effect.input
            coordinator = AnimationType.Push
        }
    }

    /** Adds the success screen for [input] to [fragmentManager]'s back stack. */
    fun navigateToConfettiSuccessAsResult(fragmentManager: FragmentManager, input: ConfettiSuccessInput) {
        val fragment = createFragment(input)
        fragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(android.R.id.content, fragment, ConfettiSuccessFragment::class.java.simpleName)
            .addToBackStack(ConfettiSuccessFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }
}
