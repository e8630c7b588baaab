/*
 * Routes one untyped callback value to the transaction details view model, choosing the wrapper
 * action by the kind number fixed at construction. Each instance serves one kind, and each branch
 * casts the value to the type that kind expects. A value of the wrong runtime type therefore
 * throws ClassCastException. Kind 2 is the exception: it fills in the passed screen config instead
 * of sending an action.
 */
package app.coordinator2

import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.rewards.api.galrivia.GalriViaInput
import com.alleria.rewards.impl.galrivia.GalriViaFragment
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorActivity
import com.alleria.transactiondetails.impl.details.DetailsState
import options.Option
import app.cards.CardFetchedData
import content.ContentUpdateEvent
import app.zenlatro.EwaActionMarker
import com.alleria.rewards.api.galrivia.GalriViaOutput
import app.navigation.sheet.ScreenConfig

// kind selects which screen output this callback forwards to the view model.
class TransactionDetailsEventHandler(val activity: TransactionDetailsCoordinatorActivity, val kind: Int) : Function1<Any, Unit> {
    
    /**
     * The parameter type is Any, so Kotlin callers cannot pass null, and only the cast in the
     * matching branch checks the type.
     */
    override fun invoke(value: Any) {
        when (this.kind) {
            // Kind 0 wraps the content update; the wrapper's field is nullable, but this branch
            // always passes a non-null value.
            0 -> this.activity.viewModel.onAction(HandleEwaTransactionDetailsOutput(value as ContentUpdateEvent))
            1 -> {
                this.activity.viewModel.onAction(ValnoDexClickedAction(value as Option))
            }
            2 -> {
                // This bare cast smart-casts value, so the with block below can assign
                // ScreenConfig fields directly.
                value as ScreenConfig
                // Fails fast when the rewards navigator has not been injected.
                this.activity.rewardsNavigator
                // Sets the screen to GalriViaFragment shown with a push animation.
                with(value) {
                    clazz = GalriViaFragment::class.java
                    coordinator = AnimationType.Push
                    input = GalriViaInput(true, true)
                }
            }
            3 -> {
                val details = value as DetailsState
                this.activity.viewModel.onAction(HandleTransactionDetailsOutput(details))
            }
            4 -> {
                val cardData = value as CardFetchedData
                this.activity.viewModel.onAction(CardFetchedAction(cardData))
            }
            // Kind 5 forwards GalriVia output; every kind outside 0 to 5, negatives included,
            // falls to the card-entry branch below.
            5 -> this.activity.viewModel.onAction(HandleGalriViaOutput(value as GalriViaOutput))
            else -> this.activity.viewModel.onAction(CardEntryEvent(value as EwaActionMarker))
        }
    }
}
