package app.mvi

import analytics.EventTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.navigation.sheet.ScreenContract
import app.theme.ThemeMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base of the app's coordinator activities: it renders each view state of its [viewModel], hands
 * each effect to [handleEffect], starts the first load, and hosts the screen's Compose content with
 * an overlay (a loading layer) above it.
 */
abstract class BaseActivity : AppCompatActivity(), ScreenContract<ViewStateMarker, BaseViewModel<*, *>>,
    dagger.hilt.internal.GeneratedComponentManager<Any> {

    /** The app theme, set by the activity's injector. */
    @JvmField
    var theme: ThemeMarker? = null

    /** Analytics, set by the activity's injector. */
    lateinit var tracker: EventTracker

    abstract override val viewModel: BaseViewModel<*, *>

    /** The activity's component: the Hilt bases of the fragments it hosts build theirs from it. */
    private val baseComponentManager by lazy { app.di2.ActivityComponentManager(this) }

    override fun generatedComponent(): Any = baseComponentManager.generatedComponent()

    /** Builds the app's view models with their dependencies (see app.di.ViewModelFactory). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory.of(this, super.defaultViewModelProviderFactory)

    abstract override fun handleEffect(viewEffect: ViewStateMarker)

    abstract fun renderViewState(viewState: ViewState)

    private var isContentShown by mutableStateOf(true)

    private var isOverlayShown by mutableStateOf(false)

    private var shownOverlay: (@Composable () -> Unit)? by mutableStateOf(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While started: view states are rendered, effects handled, and the first load runs once.
        // The launch input needs no copying: the view model's saved state starts from the intent
        // extras, "input_key" among them.
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            repeatOnLifecycle(
                Lifecycle.State.STARTED,
                LaunchChildrenLambda(this@BaseActivity, null) as suspend CoroutineScope.() -> Unit,
            )
        }
    }

    /** The view model hears when the screen is shown (started) and hidden (stopped). */
    override fun onStart() {
        super.onStart()
        viewModel.onVisibilityChanged(true)
    }

    override fun onStop() {
        viewModel.onVisibilityChanged(false)
        super.onStop()
    }

    /** Shows or hides the screen content. */
    fun setContentVisible(isVisible: Boolean) {
        isContentShown = isVisible
    }

    /** Shows or hides the overlay above the content. */
    fun setOverlayVisible(isVisible: Boolean) {
        isOverlayShown = isVisible
    }

    /** Sets what the overlay shows when it is visible. */
    fun setOverlayContent(content: @Composable () -> Unit) {
        shownOverlay = content
    }

    /** Sets the screen's Compose content, inside the app theme. */
    fun setScreenContent(content: @Composable () -> Unit) {
        setContent {
            val themed: @Composable () -> Unit = {
                Box(Modifier.fillMaxSize()) {
                    if (isContentShown) content()
                    if (isOverlayShown) shownOverlay?.invoke()
                }
            }
            val provider = theme
            if (provider != null) provider.render(themed) else themed()
        }
    }

    /** Calls [listener] with each output a child screen sends under [requestKey]. */
    fun registerResultListener(requestKey: String, listener: (Parcelable?) -> Unit) {
        supportFragmentManager.setFragmentResultListener(
            requestKey,
            this,
            FragmentResultListener { _, bundle -> listener(bundle.getParcelable(OUTPUT_KEY)) },
        )
    }

    /** Registers [onResult] for the result of an activity this screen starts with the returned launcher. */
    fun registerLauncher(onResult: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onResult(it) }

    /** Runs a navigation step. */
    fun handleNavigate(navigation: () -> Unit) {
        navigation()
    }

    /** Finishes with [output] as the result for the screen that started this one. */
    fun sendOutput(output: Parcelable) {
        setResult(Activity.RESULT_OK, Intent().putExtra(OUTPUT_KEY, output))
        finish()
    }

    companion object {
        const val INPUT_KEY = "input_key"
        const val OUTPUT_KEY = "output_key"
    }
}
