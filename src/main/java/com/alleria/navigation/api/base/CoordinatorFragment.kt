/*
 * Coordinates one flow of screens by hosting a child back stack in a fragment container, with a
 * Compose overlay laid over it. Its view model drives it: view states go to renderViewState and
 * effects go to handleEffect while the fragment is started, and the view model also hears when the
 * fragment becomes visible or hidden. Navigation helpers add child fragments, show bottom sheet
 * dialogs, start other coordinators, and pop the child stack or the coordinator itself. Results
 * come back from child fragment results or activity results, and this fragment sends its own
 * output to its parent under outputKey.
 */
package com.alleria.navigation.api.base

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui5.launchScreen
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import com.alleria.navigation.api.configuration.AnimationType
import app.navigation.sheet.NavigationConfig
import app.navigation.sheet.ScreenConfig
import app.navigation.sheet.ScreenView
import app.navigation.sheet.SheetHolder
import app.dialog.state.DialogType
import app.dialog.state.ParcelableEvent
import app.dialog.state.ParcelableState
import app.dialog.state.ViewStateMarker
import app.dialog.state.ViewState
import app.theme.ThemeMarker

abstract class CoordinatorFragment <
        I : ParcelableState,
        O : ParcelableEvent,
        SH : DialogType,
        VS : ViewState,
        A,
        E : ViewStateMarker,
        VM : BaseViewModel<SH, VS>,
        >(
    private val outputKey: String,
) : Fragment(),
    ScreenView<VS, A, E, VM> {

    lateinit var appConfiguration: ThemeMarker

    /** Builds the app's view models with their dependencies (see app.di.ViewModelFactory). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.di.ViewModelFactory.of(this, super.defaultViewModelProviderFactory)

    override abstract val viewModel: VM

    abstract override fun handleEffect(effect: E)

    abstract override fun renderViewState(viewState: VS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing input is allowed here, so the view model's saved state gets an "input_key"
        // entry only when the caller supplied one.
        arguments?.getParcelable<ParcelableState>("input_key")?.let { state ->
            viewModel.savedStateHandle["input_key"] = state
        }

        // Feeds view states and effects of the view model to this screen
        lifecycleScope.launch {
            // Tied to the fragment's lifecycle, not the view's, so the collectors are not
            // cancelled and set up again when only the view is recreated.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.viewState.collect { renderViewState(it as VS) } }
                launch { viewModel.effect.collect { handleEffect(it as E) } }
                // The first load runs once; later starts load again with the flag cleared, as in
                // BaseActivity and BaseFragment.
                val isFirstLoad = viewModel.isFirstLoad()
                // The flag is kept in the saved state, so a coordinator restored after process
                // death does not run its first load again.
                if (isFirstLoad) viewModel.savedStateHandle[BaseViewModel.FIRST_LOAD_KEY] = false
                viewModel.load(isFirstLoad)
            }
        }
    }

    /** The view model hears when the coordinator is shown (started) and hidden (stopped). */
    override fun onStart() {
        super.onStart()
        viewModel.onVisibilityChanged(true)
    }

    override fun onStop() {
        // The view model is told before super.onStop, while the fragment is still started.
        viewModel.onVisibilityChanged(false)
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must contain fragmentContainerView and composeViewOverlay, which the
        // navigation and overlay helpers look up.
        return inflater.inflate(R.layout.fragment_coordinator, container, false)
    }

    fun finish() {
        // The pop animations are applied only when the caller stored an AnimationType in the
        // arguments.
        arguments?.getParcelable<AnimationType>("animation_type_key")?.let { animationType ->
            requireActivity().overridePendingTransition(
                animationType.popEnterAnim,
                animationType.popExitAnim
            )
        }

        // Pops the topmost coordinator hosted by the activity's primary navigation fragment
        requireActivity().supportFragmentManager.primaryNavigationFragment
            ?.childFragmentManager
            ?.let { fragmentManager ->
                val lastFragment = fragmentManager.fragments.lastOrNull()
                // Pops the last coordinator by its tag, inclusive, which also removes every entry
                // above it. If no back stack entry has that name, nothing is popped.
                if (lastFragment is CoordinatorFragment<*, *, *, *, *, *, *>) {
                    fragmentManager.popBackStack(
                        lastFragment.tag,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            }
    }

    /**
     * Navigate back
     */
    fun popBackStack() {
        // Example: with two child entries, each call removes one; once none are left, the next
        // call finishes the whole coordinator.
        if (childFragmentManager.backStackEntryCount >= 1) {
            childFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * With inclusive false, the entry named tag stays on top; with true it is popped as well. A
     * tag that is not on the stack pops nothing.
     */
    fun popUpTo(tag: String, inclusive: Boolean = false) {
        val flags = if (inclusive) {
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        } else {
            0
        }

        childFragmentManager.popBackStack(
            tag,
            flags
        )
    }

    fun navigateToDialog(
        configuration: SheetHolder<SH>.() -> Unit
    ) {
        val sheetHolder = SheetHolder<SH>().apply(configuration)

        sheetHolder.dialogFragment.apply {
            // The dialog's input getter reads this "input_key" entry.
            arguments = bundleOf("input_key" to sheetHolder.input)
        }.show(
            childFragmentManager.beginTransaction()
                .addToBackStack(sheetHolder.dialogFragment.javaClass.simpleName),
            sheetHolder.dialogFragment.javaClass.simpleName
        )
    }

    fun navigateToCoordinator(
        configuration: NavigationConfig.() -> Unit
    ) {
        // The new coordinator is started from the activity, outside this fragment's child stack.
        launchScreen(requireActivity(), configuration)
    }

    fun navigateToFragment(
        configuration: ScreenConfig.() -> Unit
    ) {
        val screenConfig = ScreenConfig().apply(configuration)

        childFragmentManager.beginTransaction().apply {
            if (screenConfig.cancelable) {
                // Clears the whole back stack
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            // setCustomAnimations only affects operations added after it, so it must come before
            // add.
            screenConfig.coordinator?.let { coordinatorAnimation ->
                setCustomAnimations(
                    coordinatorAnimation.enterAnim,
                    coordinatorAnimation.exitAnim,
                    coordinatorAnimation.popEnterAnim,
                    coordinatorAnimation.popExitAnim,
                )
            }
            val navigation = screenConfig.clazz
            this.setReorderingAllowed(true)
                .add(
                    R.id.fragmentContainerView,
                    navigation,
                    bundleOf("input_key" to screenConfig.input),
                    navigation.simpleName
                )
            // Without a back stack entry, popBackStack cannot undo this add; only removeFragment
            // or a full clear removes the fragment.
            if (screenConfig.enabled) {
                addToBackStack(navigation.simpleName)
            }
        }.commitAllowingStateLoss()
    }

    /**
     * This removal is not added to the back stack. An unknown tag just commits an empty
     * transaction.
     */
    fun removeFragment(tag: String) {
        childFragmentManager.beginTransaction().apply {
            childFragmentManager.findFragmentByTag(tag)?.let { fragment ->
                remove(fragment)
            }
        }.commitAllowingStateLoss()
    }

    fun setContentVisibility(showContent: Boolean) {
        // Does nothing when no view exists, that is before onCreateView or after the view is
        // destroyed.
        view?.apply {
            findViewById<FragmentContainerView>(R.id.fragmentContainerView)
                ?.visibility = if (showContent) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun setOverlayContent(
        overlayContent: @Composable () -> Unit
    ) {
        view?.apply {
            // Each call replaces the overlay's earlier content, and the composition is disposed
            // when the view lifecycle ends.
            findViewById<ComposeView>(R.id.composeViewOverlay)?.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    overlayContent()
                }
            }
        }
    }

    fun setOverlayVisibility(showOverlay: Boolean) {
        view?.apply {
            findViewById<ComposeView>(R.id.composeViewOverlay)
                ?.visibility = if (showOverlay) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun <T : Parcelable> registerForCoordinatorOutput(
        onOutput: (T?, Int) -> Unit
    ): ActivityResultLauncher<Intent> {
        // The Activity Result API requires this call during setup, before the fragment is created.
        // The output is null when the result has no data or no "output_key" extra.
        return registerForActivityResult(StartActivityForResult()) { result ->
            onOutput(
                result.data?.getParcelableExtra<T>("output_key"),
                result.resultCode
            )
        }
    }

    fun <T : Parcelable> registerForOutput(
        fragmentKey: String,
        onOutput: (T?) -> Unit
    ) {
        // Listens on the child manager, so it receives results that child screens send through
        // their parent fragment manager. Results are delivered only while this fragment is at
        // least started, and registering the same key again replaces the earlier listener.
        childFragmentManager.setFragmentResultListener(
            fragmentKey,
            this@CoordinatorFragment,
        ) { _, bundle ->
            onOutput(bundle.getParcelable<T>("output_key"))
        }
    }

    fun <T : ParcelableEvent> sendOutput(output: T) {
        setFragmentResult(outputKey, bundleOf("output_key" to output))
    }

    fun <T : ParcelableEvent> sendOutputAndFinish(output: T) {
        // The result is set first, so it is already stored when finish pops this coordinator.
        sendOutput(output)
        finish()
    }
}
