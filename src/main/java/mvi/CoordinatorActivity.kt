package mvi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.mvi.BaseActivity
import app.navigation.sheet.ScreenConfig

/**
 * A coordinator activity: it hosts the flow's fragments in its content view and hands its view
 * model's view states ([VS]) and effects ([E]) to the typed [renderViewState] and [handleEffect].
 */
abstract class CoordinatorActivity<VS : Any, E : Any> : BaseActivity() {

    /** Handles one effect of this coordinator's view model. */
    abstract fun handleEffect(effect: E)

    /** Renders one view state of this coordinator's view model. */
    abstract fun renderViewState(viewState: VS)

    @Suppress("UNCHECKED_CAST")
    final override fun handleEffect(viewEffect: ViewStateMarker) = handleEffect(viewEffect as E)

    @Suppress("UNCHECKED_CAST")
    final override fun renderViewState(viewState: ViewState) = renderViewState(viewState as VS)

    /** Shows the flow's first screen, as [configure] sets it up, unless it is shown already. */
    fun startFlow(configure: ScreenConfig.() -> Unit) {
        val config = ScreenConfig().apply(configure)
        if (supportFragmentManager.findFragmentById(android.R.id.content) == null) {
            navigateToFragment(config)
        }
    }

    /** Shows the screen [configure] sets up above the current one (in place of all of them when cancelable). */
    fun navigateToFragment(configure: ScreenConfig.() -> Unit) = navigateToFragment(ScreenConfig().apply(configure))

    private fun navigateToFragment(config: ScreenConfig) {
        val clazz = config.clazz
        // A cancelable screen clears the back stack and takes the first screen's place, off the
        // back stack: back from it leaves the flow.
        if (config.cancelable) supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().apply {
            config.coordinator?.let { setCustomAnimations(it.enterAnim, it.exitAnim, it.popEnterAnim, it.popExitAnim) }
            setReorderingAllowed(true)
            replace(android.R.id.content, clazz, bundleOf(INPUT_KEY to config.input), clazz.simpleName)
            if (!config.cancelable && supportFragmentManager.fragments.isNotEmpty()) addToBackStack(clazz.simpleName)
        }.commitAllowingStateLoss()
    }

    /** Goes back to the screen tagged [tag]; [inclusive] also removes that screen. */
    fun popBack(tag: String, inclusive: Boolean) {
        supportFragmentManager.popBackStack(tag, if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
    }

    /** Calls [onResult] with each output a screen of the flow sends under [requestKey]. */
    fun registerResultHandler(requestKey: String, onResult: (Parcelable?) -> Unit) = registerResultListener(requestKey, onResult)

    /** Calls [onResult] with each output of type [T] a screen of the flow sends under [requestKey]. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable> observeFragmentResult(requestKey: String, onResult: (T) -> Unit) =
        registerResultListener(requestKey) { output -> if (output != null) onResult(output as T) }

    /** Ends the flow with [output] as its result. */
    fun finishWithOutput(output: Parcelable) = sendOutput(output)

    /** Ends the flow with [result] as its result extras. */
    fun finishFlowWithResult(result: Bundle) {
        setResult(Activity.RESULT_OK, Intent().putExtras(result))
        finish()
    }

    /** Runs a navigation step. */
    fun navigate(navigation: () -> Unit) = handleNavigate(navigation)

    fun renderContentVisibility(isVisible: Boolean) = setContentVisible(isVisible)

    fun renderOverlayVisibility(isVisible: Boolean) = setOverlayVisible(isVisible)
}
