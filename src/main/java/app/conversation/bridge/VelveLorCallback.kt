/*
 * Runs one callback body chosen by classId. Id 0 forwards a String, ids 1 to 3 rebuild the
 * loading, header and retry-error renderings from the view's state, and any other id handles a
 * HeaderEvent. The header branch wires in id 4 so that header events come back here. Each branch
 * casts value and throws ClassCastException if the argument type doesn't match the id.
 */
package app.conversation.bridge

import render.Renderer
import loading.LoadingRendering
import loading.LoadingState
import retry2.RetryErrorRendering
import retry2.RetryErrorState
import session.BalanceLoadedEvent
import ui.header.ExtensionHeaderState
import ui.header.HeaderEvent
import ui.header.HeaderRendering
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView

/**
 * classId is fixed at construction, so an instance always takes the same branch of invoke.
 */
internal class VelveLorCallback(
    private val view: ConversationExtensionView,
    private val classId: Int
) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (this.classId) {
            0 -> {
                value as String
                this.view.l.d.invoke(value)
                return Unit
            }
            1 -> {
                value as LoadingRendering
                val builder = Renderer.Builder(9)
                builder.b = value.a
                val loadingState = builder.b as LoadingState
                val loadingState2 = this.view.l.i.indicatorColor
                // Replaces the copied state with a new LoadingState whose first argument is true
                // and whose color is indicatorColor read from view.l.i.
                builder.b = LoadingState(true, loadingState2)
                return LoadingRendering(builder)
            }
            2 -> {
                value as HeaderRendering
                val builder2 = BalanceLoadedEvent(
                    2
                )
                builder2.a = value.a
                val headerState = value.b
                builder2.b = headerState
                val header = this.view.l.i
                val boolean = header.showBackButton
                val title = header.title
                val style = header.iconColor
                val color = headerState.d
                val str = header.backgroundColor
                val b = header.buttonBackgroundColor
                val color2 = header.textColor
                // Title, back-button flag and most colors come from view.l.i, but the fourth
                // argument keeps headerState.d from the incoming rendering.
                builder2.b = ExtensionHeaderState(str, b, style, color, color2, title, boolean)
                // Id 4 is not matched by 0 to 3, so events from this header fall to the else
                // branch below.
                builder2.a = VelveLorCallback(this.view, 4)
                return HeaderRendering(builder2)
            }
            3 -> {
                value as RetryErrorRendering
                // Both labels are read from the view's Context resources before the retry state is
                // built.
                val string = this.view.getContext().getString(R.string.extension_retry_load_error_label)
                val builder3 = value.a()
                val stateBuilder = builder3.b as RetryErrorState
                val theme = this.view.l.i.textColor
                val androidStringProvider = this.view.getContext()
                val string2 = androidStringProvider.getString(R.string.extension_retry_button_label)
                builder3.b = RetryErrorState.Companion.create(this.view.l.i.textColor, theme, string, string2)
                builder3.a = VelveLorAction(this.view, 1)
                return RetryErrorRendering(builder3)
            }
            else -> {
                value as HeaderEvent
                val ordinal = value.ordinal
                // Ordinal 0 calls view.l.h and ordinal 1 calls view.l.b. Any other ordinal throws
                // NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        this.view.l.b.invoke()
                        return Unit
                    }
                    throw NoWhenBranchMatchedException()
                }
                this.view.l.h.invoke()
                return Unit
            }
        }
    }
}
