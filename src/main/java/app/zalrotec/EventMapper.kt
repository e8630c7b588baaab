/*
 * Implements many single-argument functions in one class: kind picks the branch, captured holds
 * the value the function closes over, and input is its argument. Kind 0 wraps a feature output in
 * a ZalroTecResult and hands it to ZalroTecFinishHandler on the view model's scope. Kinds 1 to 22
 * cast captured to a screen state and may add events through the EventsBuilder given as input,
 * mostly choosing by whether the state's result is Loaded or NotLoaded. Kind 23 reads a form
 * field's text. The rest set up a FragmentDestination or call functions on fragment classes.
 * Nothing checks captured and input against kind, so a mismatched pair throws ClassCastException.
 */
package app.zalrotec

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.details.DetailEventFactory
import app.events.AddressState
import app.events.ConfirmationState
import app.events.DetailState
import app.events.EditState
import app.events.EnrollmentState
import app.events.EventsBuilder
import app.events.FormState
import app.events.IntroState
import app.events.LinkState
import app.events.LookupState
import app.events.PreviewState
import app.events.PromptState
import app.events.RecordDetailState
import app.events.RecordListState
import app.events.ResultEventFactory
import app.events.ReviewState
import app.events.SelectionState
import app.events.SettingsState
import app.events.StartState
import app.events.StateEventFactory
import app.events.StepState
import app.events.SubmissionState
import app.events.SummaryState
import app.events.ToggleEventFactory
import app.events.ToggleState
import app.events.VerificationState
import app.factories.EventFactory
import app.forms.model.DateField
import app.forms.model.DropdownField
import app.forms.model.FieldList
import app.forms.model.FieldPage
import app.forms.model.FormField
import app.forms.model.GroupedFields
import app.forms.model.InputField
import app.forms.model.OptionField
import app.forms.model.RadioField
import app.forms.model.Record
import app.forms.model.RecordCollection
import app.forms.model.ToggleField
import app.forms.selectedOption
import app.googlepay.GooglePayOptions
import app.locationsearch.ResultEventMapper
import app.navigation.FragmentDestination
import app.navigation.NavigationSpec
import app.output.FeatureOutput
import app.results.Loaded
import app.results.NotLoaded
import app.results.PrimaryRecordEvent
import app.results.RecordEvent
import app.rewards.EvvaTiaInput
import app.rewards.RewardsHistoryInput
import app.util.valueIf
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorFragment
import com.alleria.galvemex.impl.howitworks.GalveMexHowItWorksFragment
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailInput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewFragment
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.wallet.atm.impl.locator.coordinator.ZalroTecCoordinatorActivity
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorActivity
import com.alleria.wallet.googlepay.impl.success.GooglePaySuccessFragment
import kotlinx.coroutines.launch

// Shared body of several single-argument lambdas; kind selects which one runs.
internal class EventMapper(
    private val captured: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * Returns Unit for kinds 0 to 22 and 26, and the field text for kind 23. For kinds 24, 25, 27,
     * 28 and every other value, it returns whatever the called fragment function returns.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val output = input as FeatureOutput
            val viewModel = (captured as ZalroTecCoordinatorActivity).viewModel
            val result = ZalroTecResult(output)
            // The handler runs asynchronously on the view model's dispatcher inside
            // viewModelScope. This branch therefore returns before the close action is sent, and
            // the work is cancelled if the view model is cleared first.
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                ZalroTecFinishHandler(result, viewModel).handle()
            }
            Unit
        }
        1 -> {
            val builder = input as EventsBuilder
            val state = captured as RecordListState
            // NotLoaded maps to an empty list, so the detail event is still added, just with no
            // records. The record event follows it only when a record is selected.
            val records = when (val result = state.result) {
                is Loaded -> result.data as List<*>
                is NotLoaded -> emptyList<Any?>()
            }
            val events = builder.events
            events.add(DetailEventFactory(23, records, state).invoke())
            val selected = state.selectedRecord
            if (selected != null) {
                events.add(RecordEvent(selected))
            }
            Unit
        }
        2 -> {
            val builder = input as EventsBuilder
            val result = (captured as RecordDetailState).result
            // Kinds 2, 7, 8 and 10 share this pattern: they add a RecordEvent only when the result
            // is Loaded, and nothing otherwise.
            if (result is Loaded) {
                builder.events.add(RecordEvent(result.data as Record))
            }
            Unit
        }
        3 -> {
            val builder = input as EventsBuilder
            // Kinds 3, 5 and 15 add one EventFactory event unconditionally, built from the state
            // and a per-kind selector.
            builder.events.add(EventFactory(captured as IntroState, 24).invoke())
            Unit
        }
        4 -> {
            val builder = input as EventsBuilder
            builder.events.add(StateEventFactory(captured as StepState, 2).invoke())
            Unit
        }
        5 -> {
            val builder = input as EventsBuilder
            builder.events.add(EventFactory(captured as PromptState, 26).invoke())
            Unit
        }
        6 -> {
            val builder = input as EventsBuilder
            // Kinds 6 and 16 pass the result and a ResultEventMapper to builder.addEvents instead
            // of adding events directly. Only the mapper's argument differs: 18 here and 19 for
            // addresses.
            builder.addEvents((captured as LinkState).result, ResultEventMapper(18))
            Unit
        }
        7 -> {
            val builder = input as EventsBuilder
            val result = (captured as PreviewState).result
            if (result is Loaded) {
                builder.events.add(RecordEvent(result.data as Record))
            }
            Unit
        }
        8 -> {
            val builder = input as EventsBuilder
            val result = (captured as DetailState).result
            if (result is Loaded) {
                builder.events.add(RecordEvent(result.data as Record))
            }
            Unit
        }
        9 -> {
            val builder = input as EventsBuilder
            val state = captured as LookupState
            val events = builder.events
            // Exactly one event is added: a PrimaryRecordEvent with the loaded record, or the
            // selector-28 EventFactory event for the state when nothing is loaded.
            when (val result = state.result) {
                is Loaded -> events.add(PrimaryRecordEvent(result.data as Record))
                is NotLoaded -> events.add(EventFactory(state, 28).invoke())
            }
            Unit
        }
        10 -> {
            val builder = input as EventsBuilder
            val result = (captured as EditState).result
            if (result is Loaded) {
                builder.events.add(RecordEvent(result.data as Record))
            }
            Unit
        }
        11 -> {
            val builder = input as EventsBuilder
            val state = captured as StartState
            val events = builder.events
            // The factory event goes first; a RecordEvent is appended after it only when the state
            // has a record.
            events.add(EventFactory(state, 23).invoke())
            val record = state.record
            if (record != null) {
                events.add(RecordEvent(record))
            }
            Unit
        }
        12 -> {
            val builder = input as EventsBuilder
            val state = captured as FormState
            val events = builder.events
            // Events are added in this order: the state event, a record event for state.record,
            // and then the detail event for the selected option if one is found.
            events.add(StateEventFactory(state, 0).invoke())
            events.add(RecordEvent(state.record))
            val layout = state.form.layout
            var selected: FormField? = null
            // FieldList and FieldPage leave the choice to selectedOption and skip it when their
            // fields are null. GroupedFields scans every group here instead.
            if (layout is FieldList) {
                val fields = layout.fields
                if (fields != null) {
                    selected = selectedOption(fields)
                }
            } else if (layout is FieldPage) {
                val fields = layout.fields
                if (fields != null) {
                    selected = selectedOption(fields)
                }
            } else if (layout is GroupedFields) {
                for (group in layout.groups) {
                    for (field in group.fields) {
                        // The last selected option wins.
                        if (field is OptionField && field.isSelected) {
                            selected = field
                        }
                    }
                }
            }
            // The nullable cast needs selectedOption to return an OptionField or null, because any
            // other FormField throws ClassCastException here.
            val option = selected as OptionField?
            if (option != null) {
                events.add(DetailEventFactory(24, option, state).invoke())
            }
            Unit
        }
        13 -> {
            val builder = input as EventsBuilder
            val result = (captured as SelectionState).result
            if (result is Loaded) {
                val collection = result.data as RecordCollection
                // A primary record is added only when the collection holds exactly one record. For
                // example, zero or two records add no event.
                if (collection.records.size == 1) {
                    builder.events.add(PrimaryRecordEvent(collection.records.first() as Record))
                }
            }
            Unit
        }
        14 -> {
            val builder = input as EventsBuilder
            val events = builder.events
            // Both outcomes add one event from ResultEventFactory, with selector 0 for Loaded and
            // 1 for NotLoaded, and each passes the result itself.
            when (val result = (captured as VerificationState).result) {
                is Loaded -> events.add(ResultEventFactory(result, 0).invoke())
                is NotLoaded -> events.add(ResultEventFactory(result, 1).invoke())
            }
            Unit
        }
        15 -> {
            val builder = input as EventsBuilder
            builder.events.add(EventFactory(captured as SummaryState, 27).invoke())
            Unit
        }
        16 -> {
            val builder = input as EventsBuilder
            builder.addEvents((captured as AddressState).result, ResultEventMapper(19))
            Unit
        }
        17 -> {
            val builder = input as EventsBuilder
            // The loaded data is dropped before the factory sees it: Loaded(anything) becomes
            // Loaded(Unit), while a NotLoaded result passes through unchanged.
            val result = when (val current = (captured as SubmissionState).result) {
                is NotLoaded -> current
                is Loaded -> Loaded(Unit)
            }
            builder.events.add(ResultEventFactory(result, 2).invoke())
            Unit
        }
        18 -> {
            val builder = input as EventsBuilder
            val state = captured as ToggleState
            val events = builder.events
            // The ToggleEventFactory gets the whole state; only the selector, 0 or 1, depends on
            // whether the result is loaded.
            when (state.result) {
                is Loaded -> events.add(ToggleEventFactory(state, 0).invoke())
                is NotLoaded -> events.add(ToggleEventFactory(state, 1).invoke())
            }
            Unit
        }
        19 -> {
            val builder = input as EventsBuilder
            val state = captured as ReviewState
            // Kinds 19 and 20 mirror each other: the review event is added only while the result
            // is NotLoaded, and the confirmation event below only once it is Loaded.
            if (state.result is NotLoaded) {
                builder.events.add(StateEventFactory(state, 3).invoke())
            }
            Unit
        }
        20 -> {
            val builder = input as EventsBuilder
            val state = captured as ConfirmationState
            if (state.result is Loaded) {
                builder.events.add(EventFactory(state, 29).invoke())
            }
            Unit
        }
        21 -> {
            val builder = input as EventsBuilder
            builder.events.add(StateEventFactory(captured as SettingsState, 1).invoke())
            Unit
        }
        22 -> {
            val builder = input as EventsBuilder
            val events = builder.events
            // A loaded enrollment yields a RecordEvent, while a NotLoaded result goes to
            // ResultEventFactory with selector 3, so exactly one event is added.
            when (val result = (captured as EnrollmentState).result) {
                is Loaded -> events.add(RecordEvent(result.data as Record))
                is NotLoaded -> events.add(ResultEventFactory(result, 3).invoke())
            }
            Unit
        }
        23 -> {
            val field = input as FormField
            // Returns the text of the six listed field types and falls back to "" for any other
            // FormField, so this branch yields a String for every field.
            when (field) {
                is InputField -> field.text
                is DropdownField -> field.text
                is DateField -> field.text
                is ToggleField -> field.text
                is RadioField -> field.text
                is OptionField -> field.text
                else -> ""
            }
        }
        // Kinds 24, 25 and 27 pass captured and input to a function on a fragment class and return
        // its result unchanged.
        24 -> GalveMexCoordinatorFragment.showOfferDetail(
            captured as GalveMexOfferDetailInput,
            input as FragmentDestination
        )
        25 -> SsoWebViewFragment.openUri(captured as Uri, input as NavigationSpec)
        26 -> {
            val destination = input as FragmentDestination
            // Changes the destination passed in: it gets GooglePaySuccessFragment with NoInput,
            // and its animation comes from valueIf given Push and whether skipAnimation is false.
            destination.fragmentClass = GooglePaySuccessFragment::class.java
            destination.input = NoInput
            destination.animation = valueIf(!(captured as GooglePayOptions).skipAnimation, AnimationType.Push)
            Unit
        }
        27 -> GalveMexHowItWorksFragment.onLinkClicked(
            captured as GalveMexHowItWorksFragment,
            input as String
        )
        // Kind 28 shows the blocker. The else that follows catches every kind outside 0 to 28,
        // including negative values, and shows the rewards history.
        28 -> RewardsCoordinatorFragment.showBlocker(captured as EvvaTiaInput, input as FragmentDestination)
        else -> RewardsCoordinatorFragment.showHistory(captured as RewardsHistoryInput, input as FragmentDestination)
    }
}
