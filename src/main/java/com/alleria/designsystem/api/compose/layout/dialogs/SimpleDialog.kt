/*
 * Shows a non-cancellable dialog fragment with a title, messages and up to three buttons drawn in
 * Compose. The companion's show helpers put a dialog type and texts into the arguments bundle, set
 * click callbacks on the new instance, and show it under a tag. onCreateView resolves the type,
 * fills local text variables for that type, logs a view event for some types, and passes
 * everything to SimpleDialogContent. Click callbacks are held only in fields and are never written
 * to the arguments.
 */
package com.alleria.designsystem.api.compose.layout.dialogs

import analytics.EventTracker
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog.compose.DialogArgumentReader
import app.dialog.compose.DialogButtonAction
import app.dialog.compose.DialogType
import app.dialog.compose.SimpleDialogContent
import app.theme.ThemeMarker
import app.ui5.getDialogMessage
import app.ui5.getDialogTitle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.alleria.androidextensions.api.util.DialogContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
public class SimpleDialog : Hilt_SimpleDialog() {

    @Inject
    public lateinit var eventTracker: EventTracker

    /**
     * Set by showDialogContent and showCustomDialog before show() is called; like the other
     * actions, it is kept outside the arguments bundle.
     */
    @JvmField
    public var positiveAction: (() -> Unit)? = null

    @JvmField
    public var negativeAction: (() -> Unit)? = null

    /**
     * No helper in this class sets it; the tertiary button invokes it if present and then
     * dismisses.
     */
    public var tertiaryAction: (() -> Unit)? = null

    /**
     * Resolved once, on first read in onCreateView, by DialogButtonAction with index 2; the cast
     * throws if that call returns anything other than a DialogType.
     */
    private val type: DialogType by lazy(LazyThreadSafetyMode.NONE) { DialogButtonAction(this, 2).invoke() as DialogType }

    @Inject
    lateinit var appConfiguration: ThemeMarker

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the fragment flag and the dialog flags are cleared, so back presses and outside
        // taps do not close the dialog.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // These defaults are shown when arguments is null, because the apply block below is then
        // skipped entirely, leaving an empty title, an empty message and a blank positive button.
        var title = ""
        var message1 = ""
        var message2: String? = null
        var message2Bold = false

        var positiveButtonText = ""
        var negativeButtonText: String? = null
        var tertiaryButtonText: String? = null
        var tertiaryButtonLabel: String? = null
        var isPositiveButtonDestructive = false

        var overrideTextCase = false

        // Inside this block, get, getBoolean and getString with a String key read the Bundle,
        // while getString with an Int resolves to the fragment's string resources.
        arguments?.apply {
            when (type) {
                DialogType.Error -> {
                    // Each text comes from a DialogArgumentReader given a resource string and an
                    // index; .value forces it on the next lines, so the lazy wrapper does not
                    // defer it past this branch.
                    val titleLazy = unsafeLazy(DialogArgumentReader(this@SimpleDialog, getString(2131952514), 0))
                    val message1Lazy = unsafeLazy(DialogArgumentReader(this@SimpleDialog, getString(2131952510), 1))

                    title = titleLazy.value
                    message1 = message1Lazy.value

                    // Types that take their button label from resources ignore any positive button
                    // text in the arguments.
                    positiveButtonText = getString(2131952942)

                    (eventTracker as EventTracker).trackDialogView(title, message1, get(EXTRA_CLASS_NAME) as String)
                }

                DialogType.Generic -> {
                    // The non-null casts throw if a key is missing; showCustomDialog always writes
                    // title, message, positive text and class name, so only those keys are
                    // guaranteed here.
                    title = get(EXTRA_TITLE) as String
                    message1 = get(EXTRA_MESSAGE_1) as String
                    // Nullable casts turn an absent key into null. The tertiary keys are never
                    // written by this class's helpers, so they read as null, and a missing boolean
                    // reads as false.
                    message2 = get(EXTRA_MESSAGE_2) as String?
                    message2Bold = getBoolean(EXTRA_MESSAGE_2_BOLD)
                    positiveButtonText = get(EXTRA_POSITIVE_BUTTON_TEXT) as String
                    negativeButtonText = get(EXTRA_NEGATIVE_BUTTON_TEXT) as String?
                    tertiaryButtonText = get(EXTRA_TERTIARY_BUTTON_TEXT) as String?
                    tertiaryButtonLabel = get(EXTRA_TERTIARY_BUTTON_LABEL) as String?
                    isPositiveButtonDestructive = getBoolean(EXTRA_IS_POSITIVE_BUTTON_DESTRUCTIVE, false)

                    (eventTracker as EventTracker).trackDialogView(
                        title,
                        message1,
                        get(EXTRA_CLASS_NAME) as String,
                    )
                }

                // Same flow as Error, but with reader indices 2 and 3.
                DialogType.Support -> {
                    val titleLazy = unsafeLazy(
                        DialogArgumentReader(this@SimpleDialog, getString(2131952514), 2)
                    )
                    val message1Lazy = unsafeLazy(
                        DialogArgumentReader(this@SimpleDialog, getString(2131952510), 3)
                    )

                    title = titleLazy.value
                    message1 = message1Lazy.value

                    positiveButtonText = getString(2131952942)

                    (eventTracker as EventTracker).trackDialogView(title, message1, get(EXTRA_CLASS_NAME) as String)
                }

                // Local, Success and Info do not log a view event.
                DialogType.Local -> {
                    title = get(EXTRA_TITLE) as String
                    message1 = get(EXTRA_MESSAGE_1) as String
                    positiveButtonText = getString(2131952942)
                }

                // The positive text must be present in the arguments, while the negative text
                // comes from a reader; text case override defaults to false when absent.
                DialogType.Success -> {
                    title = get(EXTRA_TITLE) as String
                    message1 = get(EXTRA_MESSAGE_1) as String
                    positiveButtonText = get(EXTRA_POSITIVE_BUTTON_TEXT) as String
                    val negativeButtonTextLazy = unsafeLazy(
                        DialogArgumentReader(this@SimpleDialog, getString(2131951928), 4)
                    )
                    negativeButtonText = negativeButtonTextLazy.value
                    overrideTextCase = getBoolean(EXTRA_OVERRIDE_TEXT_CASE, false)
                }

                // Both button labels come from resources, so only title and message are read from
                // the arguments.
                DialogType.Info -> {
                    title = get(EXTRA_TITLE) as String
                    message1 = get(EXTRA_MESSAGE_1) as String
                    positiveButtonText = getString(2131952942)
                    negativeButtonText = getString(2131951928)
                }

                DialogType.HardcodedGeneric -> {
                    // Missing content falls back to the no-internet content rather than failing.
                    val dialogContent = getParcelable<DialogContent>(EXTRA_DIALOG_CONTENT)
                        ?: DialogContent.NoInternet()
                    title = getDialogTitle(dialogContent, requireContext())
                    message1 = getDialogMessage(dialogContent, requireContext())
                    // message2 is set only when the content carries one; otherwise it stays null.
                    message2 = dialogContent.message2?.resolveLabel(requireContext())
                    message2Bold = dialogContent.isMessage2Bold
                    val trailingActionText = dialogContent.buttonText?.resolveLabel(requireContext())
                    // If the content has no button label, the standard resource label is used.
                    positiveButtonText = trailingActionText ?: getString(2131952942)

                    (eventTracker as EventTracker).trackDialogView(
                        title,
                        message1,
                        getString(EXTRA_CLASS_NAME) ?: "SimpleDialog",
                    )
                }
            }
        }

        // The texts are captured when the view is created, so changing the arguments afterwards
        // does not update the shown dialog.
        return ComposeView(requireContext()).apply {
            setContent {
                // The positive and negative clicks delegate to DialogButtonAction with indices 0
                // and 1; the tertiary click runs tertiaryAction, if set, and then dismisses.
                SimpleDialogContent(
                    title = title,
                    message1 = message1,
                    message2 = message2,
                    message2Bold = message2Bold,
                    positiveButtonText = positiveButtonText,
                    negativeButtonText = negativeButtonText,
                    tertiaryButtonText = tertiaryButtonText,
                    tertiaryButtonLabel = tertiaryButtonLabel,
                    isPositiveButtonDestructive = isPositiveButtonDestructive,
                    overrideTextCase = overrideTextCase,
                    onPositiveClick = { DialogButtonAction(this@SimpleDialog, 0).invoke() },
                    onNegativeClick = { DialogButtonAction(this@SimpleDialog, 1).invoke() },
                    onTertiaryClick = { tertiaryAction?.invoke(); dismiss() },
                )
            }
        }
    }

    /** Reads a dialog text on first use, without locking. */
    private fun unsafeLazy(reader: () -> Any?): Lazy<String> = lazy(LazyThreadSafetyMode.NONE) { reader() as String }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            // A transparent window background leaves only the Compose content's own drawing
            // visible.
            setBackgroundDrawableResource(android.R.color.transparent)
            val params = attributes
            // The 32 dp margin is converted to pixels and taken from the screen width; for
            // example, at density 2.75 on a 1080 px screen the margin is 88 px and the width is
            // 992 px.
            val margin = 32 * resources.displayMetrics.density
            params.width = (context.resources.displayMetrics.widthPixels - margin).toInt()
            setGravity(Gravity.CENTER)
        }
    }

    public companion object {
        /**
         * Bundle keys: each show helper writes a subset of them, and onCreateView reads the ones
         * its dialog type needs.
         */
        private const val EXTRA_DIALOG_TYPE = "extra_dialog_type"

        private const val EXTRA_TITLE = "extra_title"

        private const val EXTRA_MESSAGE_1 = "extra_message_1"

        private const val EXTRA_MESSAGE_2 = "extra_message_2"

        private const val EXTRA_MESSAGE_2_BOLD = "extra_message_2_bold"

        private const val EXTRA_POSITIVE_BUTTON_TEXT = "extra_positive_button_text"

        private const val EXTRA_NEGATIVE_BUTTON_TEXT = "extra_negative_button_text"

        private const val EXTRA_TERTIARY_BUTTON_TEXT = "extra_tertiary_button_text"

        private const val EXTRA_TERTIARY_BUTTON_LABEL = "extra_tertiary_button_label"

        private const val EXTRA_IS_POSITIVE_BUTTON_DESTRUCTIVE = "extra_is_positive_button_destructive"

        private const val EXTRA_CLASS_NAME = "extra_class_name"

        private const val EXTRA_OVERRIDE_TEXT_CASE = "extra_override_text_case"

        private const val EXTRA_DIALOG_CONTENT = "extra_dialog_content"

        /**
         * Shows [dialogContent] (an error, no-internet or custom content) under [tag]; [onDismiss]
         * runs when its button is pressed, before the dialog closes.
         */
        @JvmStatic
        @JvmOverloads
        fun showDialogContent(
            dialogContent: DialogContent,
            fragmentManager: FragmentManager,
            tag: String,
            onDismiss: (() -> Unit)? = null,
        ) {
            SimpleDialog().apply {
                // The tag serves both as the fragment tag and as the class name sent to
                // trackDialogView.
                arguments = bundleOf(
                    EXTRA_DIALOG_TYPE to DialogType.HardcodedGeneric,
                    EXTRA_DIALOG_CONTENT to dialogContent,
                    EXTRA_CLASS_NAME to tag,
                )
                // onDismiss becomes the positive action, so a null onDismiss leaves no positive
                // callback.
                positiveAction = onDismiss
            }.show(fragmentManager, tag)
        }

        /** Shows [content] under [tag], as [showDialogContent] does. */
        @JvmStatic
        @JvmOverloads
        fun showSimpleDialog(
            content: DialogContent,
            fragmentManager: FragmentManager,
            tag: String,
            onDismiss: (() -> Unit)? = null,
        ) {
            showDialogContent(content, fragmentManager, tag, onDismiss)
        }

        /** Shows [content] under [requestKey], like [showDialogContent] without a dismiss action. */
        @JvmStatic
        fun showContentDialog(content: DialogContent, fragmentManager: FragmentManager, requestKey: String) {
            showDialogContent(content, fragmentManager, requestKey)
        }

        /** Shows the standard error dialog under [tag]. */
        @JvmStatic
        @JvmOverloads
        fun showErrorDialog(fragmentManager: FragmentManager, tag: String = SimpleDialog::class.java.simpleName) {
            SimpleDialog().apply {
                // Only the class name is put in the arguments; the Error branch reads its texts
                // through readers and resources instead.
                arguments = bundleOf(EXTRA_DIALOG_TYPE to DialogType.Error, EXTRA_CLASS_NAME to tag)
            }.show(fragmentManager, tag)
        }

        /**
         * Shows a dialog with a title, a message, an action button and, when [cancelText] is given,
         * a cancel button; [onActionClicked] runs when the action is pressed.
         */
        @JvmStatic
        @JvmOverloads
        fun showActionDialog(
            title: String,
            message: String,
            actionText: String,
            cancelText: String? = null,
            onActionClicked: () -> Unit,
            fragmentManager: FragmentManager,
            tag: String = SimpleDialog::class.java.simpleName,
        ) {
            // onActionClicked becomes the positive action, and no negative action is set.
            showCustomDialog(title, message, actionText, cancelText, onActionClicked, null, fragmentManager, tag)
        }

        /** Shows a dialog with a title, a message and up to two buttons, each with its own action. */
        @JvmStatic
        @JvmOverloads
        fun showCustomDialog(
            title: String,
            message: String,
            positiveButtonText: String,
            negativeButtonText: String? = null,
            positiveAction: (() -> Unit)? = null,
            negativeAction: (() -> Unit)? = null,
            fragmentManager: FragmentManager,
            tag: String = SimpleDialog::class.java.simpleName,
        ) {
            SimpleDialog().apply {
                // A null negativeButtonText is still stored under its key and read back as null;
                // the destructive flag and tertiary keys are omitted, so they read as false and
                // null.
                arguments = bundleOf(
                    EXTRA_DIALOG_TYPE to DialogType.Generic,
                    EXTRA_TITLE to title,
                    EXTRA_MESSAGE_1 to message,
                    EXTRA_POSITIVE_BUTTON_TEXT to positiveButtonText,
                    EXTRA_NEGATIVE_BUTTON_TEXT to negativeButtonText,
                    EXTRA_CLASS_NAME to tag,
                )
                this.positiveAction = positiveAction
                this.negativeAction = negativeAction
            }.show(fragmentManager, tag)
        }
    }
}
