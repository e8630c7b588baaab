/*
 * Turns a child screen's callback value into a coordinator event, chosen by kind. The value is
 * cast to the expected output type, wrapped in the matching event and sent to the activity's view
 * model. Kind 5 is the exception: it fills a ScreenConfig that pushes a generic simple screen.
 * Kind and argument must agree, or the cast throws ClassCastException.
 */
package app.account.addressentry

import app.selmezo.CardOption
import app.addressentry.AddressEntryOutput
import app.navigation.sheet.ScreenConfig
import app.dispatch9.PhoneCodeHost
import app.raltarel.ProfileCallback
import addresssearch.AddressSearchListener
import addresssearch.AddressSearchState
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorActivity
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.navigation.api.configuration.AnimationType

class ViewModelEventForwarder(
    private val activity: UpdateAddressCoordinatorActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 to 4 and 6 follow one pattern. Each produces an event type that
                // handleInputEventSuspend matches.
                val output = p1 as ProfileCallback
                activity.viewModel.sendOutput(SelectionEvent(output))
            }
            1 -> {
                val option = p1 as CardOption
                activity.viewModel.sendOutput(SelectedAddressEvent(option))
            }
            2 -> {
                val output = p1 as AddressEntryOutput
                activity.viewModel.sendOutput(AddressEntryOutputEvent(output))
            }
            3 -> {
                val output = p1 as GenericSimpleOutput
                activity.viewModel.sendOutput(OutputEvent(output))
            }
            4 -> {
                val host = p1 as PhoneCodeHost
                activity.viewModel.sendOutput(FinishedEvent(host))
            }
            5 -> {
                val config = p1 as ScreenConfig
                // Fails fast when the navigator has not been injected
                activity.genericNavigator
                // Success screen shown after the address was changed
                config.clazz = GenericSimpleFragment::class.java
                // These arguments are positional, so keep them in the same order as
                // GenericSimpleInput's constructor parameters. The values carry no names to catch
                // a swap.
                config.input = GenericSimpleInput(
                    null,
                    StringOrResValue.ResValue(2131953126),
                    2131231186,
                    StringOrResValue.ResValue(2131953127),
                    null,
                    StringOrResValue.ResValue(2131953479),
                    false
                )
                config.coordinator = AnimationType.Push
            }
            6 -> {
                val listener = p1 as AddressSearchListener
                activity.viewModel.sendOutput(AddressConfirmedEvent(listener))
            }
            else -> {
                // Any kind other than 0 to 6, including negative ones, lands here and expects an
                // AddressSearchState.
                val state = p1 as addresssearch.AddressSearchState
                activity.viewModel.sendOutput(ResultEvent(state))
            }
        }
    }
}
