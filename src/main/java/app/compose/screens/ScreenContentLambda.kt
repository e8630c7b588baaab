/*
 * Packs a family of screen fragments into one object that can stand in for a composable lambda.
 * Each instance holds an integer kind, a state, an action callback, an optional model and an
 * auxiliary value, all loosely typed. The secondary constructors fix the kind and decide which
 * argument lands in which slot. invoke hands the caller's composer to the content lambda, which
 * switches on kind and calls one private composable that casts the slots back to the types its
 * constructor supplied, so a kind paired with the wrong arguments fails with a cast error during
 * composition.
 */
package app.compose.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui5.AppButton as Button
import app.cardentry.CardEntryViewState
import com.alleria.onboarding.claimaccount.impl.ssn.SsnInput
import com.alleria.onboarding.claimaccount.impl.ssn.SsnSubmitted
import com.alleria.onboarding.claimaccount.impl.ssn.SsnViewState
import com.alleria.wallet.card.impl.welravo.PaymentCardFormEntry
import components.Footer
import components.TermsAcceptanceBox
import design.CardContainer
import design.ClickableTitleCard
import design.ErrorMessage
import design.ListItems
import design.PageIndicator
import design.SearchBar
import design.SwipePager
import design.ViewHeader
import app.onboarding.phonenumber.PhoneNumberEntryViewState
import app.rewards.list.RewardsListViewState
import rewards.rewardsListItems
import swipe.SwipePage
import app.onboarding.swipe.SwipePageModel
import app.terms2.TermsViewState
import app.ui.appbar.AppBarWithTitle
import app.account.selmezo.PhoneNumberValid

/**
 * Unchecked casts are suppressed because every content function recovers generic types such as
 * MutableState<String> from Any slots; the type argument is not checked at runtime, so a
 * mismatched element type only fails where the value is later used.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda private constructor(
    val kind: Int,
    val state: Any,
    val onAction: Function<*>,
    val model: Any?,
    val aux: Any,
) : Function2<Composer, Int, Unit> {

    /**
     * The caller chooses the kind here; focusManager goes into aux, which kinds 1 and 2 read as a
     * FocusManager, while model carries their view state.
     */
    constructor(
        state: MutableState<*>,
        model: Any,
        focusManager: FocusManager,
        onAction: (Any?) -> Unit,
        kind: Int,
    ) : this(kind, state, onAction, model, focusManager)

    /**
     * Fixes kind 0: the text state drives the primary button and the manual-entry callback is kept
     * in aux.
     */
    constructor(
        state: MutableState<String>,
        onAction: (Any?) -> Unit,
        onManualEntry: (Any?) -> Unit,
        model: MutableState<*>,
    ) : this(0, state, onAction, model, onManualEntry)

    /**
     * Fixes kind 7, storing focusManager in aux so the secondary button can clear focus before
     * submitting.
     */
    constructor(
        state: MutableState<String>,
        focusManager: FocusManager,
        onAction: (Any?) -> Unit,
        model: MutableState<*>,
    ) : this(7, state, onAction, model, focusManager)

    /**
     * Fixes kind 4; RewardsContent reads state for layout and list content, model only for the
     * search value, and aux as the caller-owned list scroll state.
     */
    internal constructor(
        onAction: (Any?) -> Unit,
        state: RewardsListViewState,
        model: RewardsListViewState,
        listState: LazyListState,
    ) : this(4, state, onAction, model, listState)

    /**
     * Fixes kind 6; the nullable keyboard controller goes into the model slot, which is why model
     * is typed Any?, and focusManager into aux.
     */
    constructor(
        state: SsnViewState,
        onAction: (Any?) -> Unit,
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager,
    ) : this(6, state, onAction, keyboardController, focusManager)

    /**
     * Kind 8 has no branch of its own, so it reaches TermsContent through else; the checkbox state
     * goes to state and the label resource holder to aux.
     */
    constructor(
        model: TermsViewState,
        state: MutableState<Boolean>,
        labelRes: MutableIntState,
        onAction: (Any?) -> Unit,
    ) : this(8, state, onAction, model, labelRes)

    /**
     * Suits kinds 3 and 5, whose content casts both onAction and aux to no-argument callbacks.
     */
    constructor(
        state: Any,
        model: Any,
        onAction: () -> Unit,
        aux: () -> Unit,
        kind: Int,
    ) : this(kind, state, onAction, model, aux)

    /**
     * The cast relies on a composable function type taking the composer and change flags as
     * trailing parameters at runtime; changed passes the caller's flags through unmodified.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The composable body runs with the caller's composer, as a composable lambda would.
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * Built once per instance; any kind outside 0 to 7, not only 8, ends up rendering
     * TermsContent.
     */
    private val content: @Composable () -> Unit = {
        when (kind) {
            0 -> PrimaryButtonContent()
            1 -> ListButtonContent()
            2 -> PhoneButtonContent()
            3 -> BottomContent()
            4 -> RewardsContent()
            5 -> ErrorContent()
            6 -> SsnContent()
            7 -> SecondaryButtonContent()
            else -> TermsContent()
        }
    }

    @Composable
    private fun PrimaryButtonContent() {
        val text = state as MutableState<String>
        val onContinue = onAction as (Any?) -> Unit
        val onManualEntry = aux as (Any?) -> Unit
        // Blank means empty or only whitespace; such input is treated as no entry and switches the
        // button to manual entry.
        val buttonText = if (text.value.isNotBlank()) {
            stringResource(R.string.button_continue)
        } else {
            stringResource(R.string.button_manual_entry)
        }
        // The button stays enabled either way, since empty input still leads somewhere: manual
        // entry.
        val isEnabled = true
        // The click handler reads text.value again at click time, so it acts on the latest input
        // rather than the value seen during composition; for "  " it calls onManualEntry(Unit),
        // for "abc" it calls onContinue("abc").
        Button(
            text = buttonText,
            onClick = {
                if (text.value.isNotBlank()) onContinue(text.value) else onManualEntry(Unit)
            },
            modifier = Modifier.padding(16.dp),
            enabled = isEnabled,
        )
    }

    @Composable
    private fun ListButtonContent() {
        val cardEntries = state as State<List<PaymentCardFormEntry>>
        val focusManager = aux as FocusManager
        val onSubmit = onAction as (Any?) -> Unit
        // Recomputed whenever the list of entries changes.
        val allValid by remember(cardEntries.value) {
            mutableStateOf(cardEntries.value.all { it.isValid })
        }
        // all returns true for an empty list, so no entries still enables the button; three
        // entries with one invalid give false, a disabled button and the review label.
        val buttonText = if (allValid) {
            // A null buttonTextResId on the card entry view state falls back to the continue
            // string.
            stringResource((model as CardEntryViewState).buttonTextResId ?: R.string.button_continue)
        } else {
            stringResource(R.string.button_review_order)
        }
        Button(
            text = buttonText,
            onClick = {
                focusManager.clearFocus()
                onSubmit(cardEntries.value)
            },
            modifier = Modifier.padding(16.dp),
            enabled = allValid,
        )
    }

    @Composable
    private fun PhoneButtonContent() {
        val vs = model as PhoneNumberEntryViewState
        val phoneState = state as State<*>
        val focusManager = aux as FocusManager
        val onSubmit = onAction as (Any?) -> Unit
        // Validity is a type check on the current value: only a PhoneNumberValid instance picks
        // the enabled label and enables the button; any other value, null included, gives the
        // disabled label.
        val buttonText = if (phoneState.value is PhoneNumberValid) {
            stringResource(vs.buttonEnabledText)
        } else {
            stringResource(vs.buttonDisabledText)
        }
        val isEnabled = phoneState.value is PhoneNumberValid
        Button(
            text = buttonText,
            onClick = {
                focusManager.clearFocus()
                onSubmit(phoneState.value)
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = isEnabled,
        )
    }

    @Composable
    private fun BottomContent() {
        val vs = model as SwipePageModel
        val pagerState = state as PagerState
        val onAccept = onAction as () -> Unit
        val onIgnore = aux as () -> Unit
        Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            // Pages are looked up by index in swipePageContents, so the pager state's page count
            // must not exceed that list's size.
            SwipePager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalAlignment = Alignment.Top,
                pageContent = { page -> SwipePage(vs.swipePageContents[page]) },
            )
            PageIndicator(
                pageCount = vs.swipePageContents.size,
                currentPage = pagerState.currentPage.coerceIn(0, vs.swipePageContents.size),
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 24.dp),
            )
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)) {
                // The accept button and the ignore card both take vs.enabled as their loading
                // flag, so they show loading together.
                Button(
                    text = stringResource(R.string.accept_resolve_btn),
                    onClick = { onAccept() },
                    modifier = Modifier.fillMaxWidth(),
                    isLoading = vs.enabled,
                )
                Spacer(Modifier.height(16.dp))
                ClickableTitleCard(
                    title = stringResource(R.string.ignore_resolve_btn),
                    onClick = { onIgnore() },
                    modifier = Modifier.fillMaxWidth(),
                    loading = vs.enabled,
                )
            }
        }
    }

    @Composable
    private fun RewardsContent() {
        val vs = state as RewardsListViewState
        val searchState = model as RewardsListViewState
        val onEvent = onAction as (Any?) -> Unit
        Column(modifier = Modifier.safeDrawingPadding()) {
            AppBarWithTitle(
                modifier = Modifier.padding(horizontal = 16.dp),
                onBack = { onEvent(Unit) },
            )
            Spacer(Modifier.height(24.dp))
            ViewHeader(stringResource(vs.viewHeaderRes), modifier = Modifier.padding(horizontal = 16.dp))
            // The local search value is re-seeded whenever the model's searchValue changes and
            // otherwise survives recomposition; the same state object goes to the search bar and
            // the list builder.
            val searchValue = remember(searchState.searchValue) { mutableStateOf(searchState.searchValue) }
            if (vs.shouldShowSearchBar) {
                Spacer(Modifier.height(24.dp))
                // Typed text is forwarded to onEvent as it is; the local searchValue only changes
                // when the model's value changes.
                SearchBar(searchValue.value, { onEvent(it) })
            }
            Spacer(Modifier.height(24.dp))
            ListItems(
                state = aux as LazyListState,
                content = { rewardsListItems(vs, onEvent, searchValue) },
            )
        }
    }

    @Composable
    private fun ErrorContent() {
        // state and model must both be Strings here; they are formatted into the title and message
        // resources, with onAction as confirm and aux as dismiss.
        val title = stringResource(R.string.error_title_required, state as String)
        val message = stringResource(R.string.error_message_invalid, model as String)
        Box(modifier = Modifier.padding(16.dp)) {
            ErrorMessage(
                title = title,
                message = message,
                confirmText = stringResource(R.string.try_again_title),
                dismissText = stringResource(R.string.try_again_action),
                onConfirm = onAction as () -> Unit,
                onDismiss = aux as () -> Unit,
            )
        }
    }

    @Composable
    private fun SsnContent() {
        val viewState = state as SsnViewState
        // The controller may be null, in which case show and hide are simply skipped.
        val keyboardController = model as SoftwareKeyboardController?
        val focusManager = aux as FocusManager
        val onEvent = onAction as (Any?) -> Unit
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).statusBarsPadding().navigationBarsPadding()) {
            AppBarWithTitle(onBack = { onEvent(Unit) }, onClose = { onEvent(Unit) })
            // The entered digits live only in composition, starting empty each time this content
            // enters it.
            val ssnText = remember { mutableStateOf("") }
            val focusRequester = remember { FocusRequester() }
            // Keyed on autoFocus, so the focus request and keyboard show rerun only when the flag
            // changes; comparing with true lets a null flag count as off.
            LaunchedEffect(viewState.autoFocus) {
                if (viewState.autoFocus == true) {
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            }
            CardContainer(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                content = {
                    SsnInput(
                        ssnText = ssnText,
                        focusRequester = focusRequester,
                        onDone = { submitSsn(onEvent, ssnText, focusManager, keyboardController) },
                    )
                },
            )
            // The last four digits are complete once exactly four characters are entered.
            val isComplete by remember(ssnText.value) { mutableStateOf(ssnText.value.length == 4) }
            // For "123" the label reads skip and the button is disabled; "1234" shows continue and
            // enables it.
            val actionText = if (isComplete) {
                stringResource(R.string.button_continue)
            } else {
                stringResource(R.string.button_skip)
            }
            // Both this button and the keyboard's done action go through submitSsn, so they behave
            // identically.
            Button(
                text = actionText,
                onClick = { submitSsn(onEvent, ssnText, focusManager, keyboardController) },
                enabled = isComplete,
            )
        }
        // The spacer and footer are emitted after the Column, into whatever layout hosts this
        // content.
        Spacer(Modifier.height(16.dp))
        Footer(text = viewState.disclaimer)
    }

    @Composable
    private fun SecondaryButtonContent() {
        val amountText = state as MutableState<String>
        val focusManager = aux as FocusManager
        val onSubmit = onAction as (Any?) -> Unit
        // Unlike the primary button, this one is disabled for blank text; when enabled, the click
        // submits the raw text, surrounding whitespace included.
        val isEnabled = amountText.value.isNotBlank()
        val buttonText = if (amountText.value.isNotBlank()) {
            stringResource(R.string.onboard_submit)
        } else {
            stringResource(R.string.button_manual_entry)
        }
        Button(
            text = buttonText,
            onClick = {
                focusManager.clearFocus()
                onSubmit(amountText.value)
            },
            modifier = Modifier.padding(16.dp),
            enabled = isEnabled,
        )
    }

    @Composable
    private fun TermsContent() {
        val vs = model as TermsViewState
        val checked = state as MutableState<Boolean>
        val onEvent = onAction as (Any?) -> Unit
        // The checkbox is locked while loading or after an error, but the button below depends
        // only on the checked state.
        val enabled = !vs.hasError && !vs.isLoading
        val body = stringResource(R.string.terms_body, vs.term.name)
        TermsAcceptanceBox(
            text = body,
            checked = checked.value,
            onCheckedChange = { checked.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            enabled = enabled,
        )
        Spacer(Modifier.height(8.dp))
        Button(
            text = stringResource((aux as MutableIntState).intValue),
            onClick = { onEvent(Unit) },
            modifier = Modifier.fillMaxWidth().padding(16.dp).navigationBarsPadding(),
            enabled = checked.value,
            isLoading = vs.isLoading,
        )
    }

    companion object {
        /** Hides the keyboard, clears focus and submits the entered digits once all four are present. */
        @JvmStatic
        fun submitSsn(
            onAction: (Any?) -> Unit,
            ssnText: MutableState<String>,
            focusManager: FocusManager,
            keyboardController: SoftwareKeyboardController?,
        ) {
            // The keyboard is hidden and focus force-cleared before the length check, so even a
            // short entry dismisses the keyboard.
            keyboardController?.hide()
            focusManager.clearFocus(true)
            val value = ssnText.value
            // Only an exact length of four emits SsnSubmitted; "123" or "12345" sends nothing.
            if (value.length == 4) {
                onAction(SsnSubmitted(value))
            }
        }
    }
}
