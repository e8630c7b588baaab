/*
 * A Material button that redraws itself each time updateState maps its held state to a new one.
 * The starting state is built with the object and rendered once from init, after the animated icon
 * is loaded. Supported states get a 500 ms debounced click handler and, when the icon loaded,
 * switch between a running loading icon with blank text and plain text. Unsupported states only
 * stop taking clicks. Updates that are not cut short by a missing icon end by posting a task that
 * sets horizontal text scale from a dimension ratio and a default width.
 */
package actionbutton

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import animation.IconAnimationCallback
import com.google.android.material.button.MaterialButton
import compat.DebouncedClickListener
import loading.LoadingColorUpdate
import session.OpenValnoDexAction
import tasks.ActionButtonClick
import tasks.ButtonScaleXUpdate
import app.statements.ui.ViewUtils2
import view.StatefulView

class ActionButtonView(context: Context) : MaterialButton(context, null, R.attr.actionButtonStyle),
    StatefulView<ValnoDexClickedAction> {

    /**
     * Null when the share drawable cannot be created; supported updates then stop before touching
     * loading visuals.
     */
    private val icon: AnimatedVectorDrawableCompat?
    private val iconCallback = IconAnimationCallback(this, 2)

    private var state = ValnoDexClickedAction(OpenValnoDexAction(15))

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        icon = AnimatedVectorDrawableCompat.create(context, R.drawable.vds_ic_share)

        // The identity update renders the starting state; it follows the icon assignment so
        // updateState sees the loaded drawable.
        updateState { it }
    }

    override fun updateState(update: (state: ValnoDexClickedAction) -> ValnoDexClickedAction) {
        state = update(state)

        val currentState = state.state
        // Text is blanked while loading so only the icon shows.
        text = if (currentState.isLoading) "" else currentState.text
        // Without an explicit color the theme's low-contrast surface attribute is used.
        setBackgroundColor(currentState.backgroundColor
            ?: ViewUtils2.resolveThemeAttribute(context, R.attr.colorOnSurfaceLowContrast))
        currentState.textColor?.let { setTextColor(it) }

        if (currentState.isSupported) {
            // A new listener is installed on each supported update; setting one also makes the
            // view clickable again after an unsupported state.
            setOnClickListener(DebouncedClickListener(500L, ActionButtonClick(this, 13)))

            // Without the loading icon the rest of the update is skipped
            val icon = icon ?: return
            currentState.loadingColor?.let { color ->
                post(LoadingColorUpdate(this, color, 3))
            }
            if (currentState.isLoading) {
                // Pins the current width so blanking the text does not shrink the button.
                minimumWidth = width
                contentDescription = this.resources.getString(R.string.card_ux_launch_share_action)
                setIcon(icon)
                icon.registerAnimationCallback(iconCallback)
                icon.start()
            } else {
                minimumWidth = 0
                textScaleX = 1F
                contentDescription = null
                setIcon(null)
                icon.setCallback(null)
                icon.stop()
            }
        } else {
            // Listener, icon and loading visuals from earlier states are left as they are.
            isClickable = false
        }

        val typedValue = TypedValue()
        this.context.resources.getValue(R.dimen.card_ux_button_text_size_ratio, typedValue, true)
        val buttonTextScaleXWhenShared = typedValue.float
        val defBtnWidth = this.resources.getInteger(R.integer.card_ux_def_button_width)
        // post defers the scale update until after this update returns.
        post(ButtonScaleXUpdate(this, defBtnWidth, buttonTextScaleXWhenShared, 1))
    }
}
