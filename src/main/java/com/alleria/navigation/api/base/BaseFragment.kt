package com.alleria.navigation.api.base

import analytics.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.ui5.ScreenUtils
import app.navigation.sheet.ScreenContract
import app.dialog.state.ParcelableEvent
import app.dialog.state.ParcelableState
import app.theme.ThemeMarker
import app.dialog.state.ViewStateMarker
import app.mvi.BaseViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

abstract class BaseFragment<I : ParcelableState, O : ParcelableEvent>(
    private val outputKey: String,
) : Fragment() {

    lateinit var appConfiguration: ThemeMarker

    /** Builds the app's view models with their dependencies (see app.di.ViewModelFactory). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.di.ViewModelFactory.of(this, super.defaultViewModelProviderFactory)

    lateinit var eventTracker: EventTracker

    open val handlesSystemBackClick: Boolean get() = true

    /**
     * If [handlesSystemBackClick] set to `true`, this method will be invoked
     * during the system back press event. See also [OnBackPressedDispatcher].
     */
    abstract fun onSystemBackClick()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (handlesSystemBackClick) {
            // The callback is added to the activity dispatcher but scoped to the view lifecycle,
            // so it stops intercepting back once this view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                onSystemBackClick()
            }
        }

        // Only screens implementing ScreenContract pass their input on to their view model; others
        // may have no "input_key" argument, and reading input would throw.
        if (this is ScreenContract<*, *>) {
            viewModel.savedStateHandle["input_key"] = input
            @Suppress("UNCHECKED_CAST")
            val screen = this as ScreenContract<ViewStateMarker, BaseViewModel<*, *>>
            // While the view is started: effects go to handleEffect, and the first load runs once
            // (the flag is cleared before load runs, so a recreated view loads with false).
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { screen.viewModel.effect.collect { screen.handleEffect(it) } }
                    val isFirstLoad = screen.viewModel.isFirstLoad()
                    if (isFirstLoad) screen.viewModel.savedStateHandle[BaseViewModel.FIRST_LOAD_KEY] = false
                    screen.viewModel.load(isFirstLoad)
                }
            }
        }
    }

    /** A screen's view model hears when the screen is shown (started) and hidden (stopped). */
    override fun onStart() {
        super.onStart()
        (this as? ScreenContract<*, *>)?.viewModel?.onVisibilityChanged(true)
    }

    override fun onStop() {
        (this as? ScreenContract<*, *>)?.viewModel?.onVisibilityChanged(false)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        ScreenUtils.logScreenView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view lifecycle rather than the fragment, so
            // content is rebuilt when the view is recreated from the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            // Makes the whole Compose view animate as one unit in fragment transitions.
            isTransitionGroup = true
            setContent {
                ScreenContent()
            }
        }
    }

    @Composable
    abstract fun ScreenContent()

    val input: I
        get() = requireNotNull(arguments?.getParcelable<ParcelableState>("input_key")) as I

    fun sendOutput(output: O) {
        setFragmentResult(outputKey, bundleOf("output_key" to output))
    }

    companion object {
        /** What the system back callback runs: the fragment's [onSystemBackClick]. */
        @JvmStatic
        fun handleSystemBack(fragment: BaseFragment<*, *>, callback: androidx.activity.OnBackPressedCallback) {
            fragment.onSystemBackClick()
        }
    }
}
