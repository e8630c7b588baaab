/*
 * Hosts a Compose screen inside a bottom sheet dialog that opens fully expanded and can be made
 * non-cancelable, which also switches its theme. The input comes from the "input_key" argument,
 * and output goes back as a fragment result under the key given to the constructor. When the
 * system back flag is on, back presses go to onSystemBackClick through the dialog's own
 * dispatcher. Screens that implement ScreenContract also copy their input into their view model's
 * saved state and collect its effects while the view is started.
 */
package com.alleria.navigation.api.base

import analytics.EventTracker
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.navigation.sheet.ScreenContract
import app.ui5.ScreenUtils
import app.dialog.state.ParcelableEvent
import app.dialog.state.ParcelableState
import app.theme.ThemeMarker

abstract class BaseBottomSheetDialogFragment<I : ParcelableState, O : ParcelableEvent>(
    private val outputKey: String,
) : BottomSheetDialogFragment() {

    /** Builds the app's view models with their dependencies (see app.di.ViewModelFactory). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.di.ViewModelFactory.of(this, super.defaultViewModelProviderFactory)

    /**
     * Read by onCreateDialog and getTheme, so one override sets both how the sheet can be
     * dismissed and which style it uses.
     */
    open val allowCancel get() = true
    open val handlesSystemBackClick: Boolean get() = true

    /**
     * Nothing here assigns these two; reading either one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appConfiguration: ThemeMarker

    lateinit var eventTracker: EventTracker

    /**
     * If [handlesSystemBackClick] set to `true`, this method will be invoked
     * during the system back press event. See also [OnBackPressedDispatcher].
     */
    abstract fun onSystemBackClick()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (handlesSystemBackClick) {
            // The callback goes on the dialog's dispatcher, not the activity's, because the dialog
            // has its own window and takes back presses while it is shown. The cast throws if the
            // dialog is not a ComponentDialog.
            val dialog = requireDialog() as ComponentDialog
            // Bound to the view lifecycle, so the callback is removed when the view is destroyed
            // and is not added twice when the view is recreated.
            dialog.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                onSystemBackClick()
            }
        }

        // Screens driven by a view model pass their input on to it, and get its effects while started.
        if (this is ScreenContract<*, *>) {
            // Reading input throws IllegalArgumentException when the arguments have no "input_key"
            // entry.
            viewModel.savedStateHandle["input_key"] = input
            @Suppress("UNCHECKED_CAST")
            val screen = this as ScreenContract<app.dialog.state.ViewStateMarker, app.mvi.BaseViewModel<*, *>>
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled on stop and restarted on each start, so handleEffect
                // only runs while the sheet is visible.
                viewLifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
                    launch { screen.viewModel.effect.collect { screen.handleEffect(it) } }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenUtils.logScreenView(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        if (allowCancel) {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            return dialog
        }

        // With cancelling turned off, neither back nor a tap outside closes the sheet, so the
        // screen has to close itself.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.apply {
            // The transparent window background leaves drawing to the sheet and its Compose
            // content.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setOnShowListener { d ->
                (d as? BottomSheetDialog)?.apply {
                    // Runs each time the dialog is shown, so the sheet opens fully instead of at
                    // its peek height.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        return ComposeView(requireContext()).apply {
            // The composition lives as long as the view tree's lifecycle owner.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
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
        // The event goes to this fragment's parent fragment manager, and only a listener
        // registered there for outputKey receives it.
        setFragmentResult(outputKey, bundleOf("output_key" to output))
    }

    override fun getTheme(): Int {
        return if (allowCancel) {
            R.style.AppTheme_BottomSheet
        } else {
            R.style.AppTheme_BottomSheet_Transparent
        }
    }

    companion object {
        /** What the system back callback runs: the fragment's [onSystemBackClick]. */
        @JvmStatic
        fun handleSystemBack(fragment: BaseBottomSheetDialogFragment<*, *>, callback: androidx.activity.OnBackPressedCallback) {
            fragment.onSystemBackClick()
        }
    }
}
