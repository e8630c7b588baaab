/*
 * Routes a two-argument call to one of many screen functions, picked by caseIndex, using the two
 * values held in first and second. Most branches treat p1 as the Composer and ignore p2. They
 * compute changed flags with ComposerUtils.updateChangedFlags from a fixed number and pass first
 * and second, cast to the target's types, to a composable. Branches 10, 11, 16 and 17 instead take
 * real arguments in p1 and p2 and forward them to conversation form handling or to a link opener.
 * A held value of the wrong type for the chosen index fails with ClassCastException when invoke
 * runs.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.atm.locator.AtmFeature
import app.elbebex.ui.ElbeBexViewState
import app.conversation.ConversationScreenHandler
import app.conversation.ConversationViewModel
import app.conversation.FormFieldsMessage
import app.conversation.SubmitFieldAction
import app.coordinator.ComposerUtils
import app.core.dispatch.GroupedDepositItem
import app.core.dispatch.GroupedDepositTransactionsListViewState
import app.directdeposit.achcopy.AchCopyContentValues
import app.directdeposit.achcopy.DirectDepositAchCopyViewState
import app.directdeposit.share.PercentSelectionViewState
import app.flow.EwaTransactionsListViewState
import app.loading.CitySearchViewState
import app.locationsearch.LocationSearchViewState
import app.maps.ui.MapUiUtils
import app.garrevo.pad.GarreVoPadViewState
import app.offers.OfferDetails
import app.onboarding.passcode.PasscodeEntryViewState
import app.onboarding.ui.ConfirmationUiState
import app.evvatia.EvvaTiaDestination
import app.statements.ui.AccountScreens
import app.statements.ui.AtmUiKt
import app.statements.ui.GalveMexContent
import app.statements.ui.DrawableConverter
import app.statements.ui.IntroScreen
import app.statements.ui.PaymentFormFields
import app.statements.ui.ProfileActionHandler
import app.statements.ui.SectionLayouts
import app.ui.events.InstantTransferUpsellViewState
import app.ui5.BankConnectionComposables
import app.ui5.CardActionHandler
import app.ui5.CitySearchScreen
import app.ui5.ComposeEffectHandler
import app.ui5.ConfirmationScreen
import app.ui5.DateFieldHandler
import app.ui5.DescriptorKt
import app.ui5.IconMessage
import app.ui5.SettingsSectionKt
import app.parcel2.LabelProvider
import theme.OfferLogoProperties
import com.alleria.models.api.galvemex.GalveMexOffer
import com.alleria.models.api.organizations.Organization
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem
import com.google.android.gms.internal.measurement.C1_2
import zendesk.ui.android.conversation.form.DisplayedField

/**
 * first and second are only read inside invoke and never reassigned. Which one holds which value
 * depends on the constructor used.
 */
class LambdaDispatcher2(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Unit> {

    // flags is accepted but not stored
    constructor(second: Any?, modifier: Modifier, flags: Int, caseIndex: Int) : this(caseIndex, modifier, second)

    // flags is accepted but not stored
    constructor(first: Any?, second: Any?, flags: Int, caseIndex: Int) : this(caseIndex, first, second)

    /**
     * In composable branches p2 carries the caller's changed flags but is not read; the flags come
     * from the fixed number given to updateChangedFlags instead.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // Branches 0 and 6 pass 49 and branch 15 passes 9, while every other composable
                // branch passes 1.
                val changed = ComposerUtils.updateChangedFlags(49)
                val content = second as ComposableLambda
                // first is cast to the Modifier and second to the content that
                // MapUiUtils.showContent receives.
                MapUiUtils.showContent(first as Modifier, content, composer, changed)
            }
            1 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                // Here and in most later branches, first is a view state and second a one-argument
                // callback passed through unchanged.
                DescriptorKt.renderViewState(
                    first as EwaTransactionsListViewState,
                    second as (Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            2 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                SettingsSectionKt.contentScreen(
                    first as DirectDepositAchCopyViewState,
                    second as (Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            3 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                SettingsSectionKt.supportSection(
                    first as AchCopyContentValues,
                    second as (Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            4 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                ComposeEffectHandler.handleEffect(
                    first as GarreVoPadViewState,
                    second as (Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            5 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                // Branches 5 to 7 all target CardActionHandler with different shapes. Branch 5
                // passes a view state with a one-argument callback, 6 a String and a Modifier, and
                // 7 a single deposit item with a no-argument callback.
                CardActionHandler.bindCardActions(
                    first as GroupedDepositTransactionsListViewState,
                    second as (Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            6 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(49)
                // The order is reversed here: second holds the String and first the Modifier,
                // which is how the constructor taking a value before a Modifier stores them.
                CardActionHandler.showCardAction(
                    second as String,
                    first as Modifier,
                    composer,
                    changed,
                )
            }
            7 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                CardActionHandler.showDepositItem(
                    first as GroupedDepositItem,
                    second as () -> Unit,
                    composer,
                    changed,
                )
            }
            8 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                DateFieldHandler.showPercentSelection(
                    first as PercentSelectionViewState,
                    second as (Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            9 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                ConfirmationScreen.ConfirmationContent(
                    first as ConfirmationUiState,
                    second as (Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            10 -> {
                // Case 10 handles a displayed form field: p1 is the field and p2 the form id.
                // Nothing happens when first, the chat id, is null.
                val field = p1 as DisplayedField
                val formId = p2 as String
                (first as String?)?.let { chatId ->
                    val viewModel =
                        (second as ConversationScreenHandler).conversationScreenViewModel
                    // Field and form id come from the call, while the chat id and view model come
                    // from the held values, so one dispatcher can submit any field of the same
                    // form.
                    CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        SubmitFieldAction(viewModel, field, chatId, formId),
                        3,
                    )
                }
            }
            11 -> {
                // Case 11 combines the list and container from the call with the held chat id into
                // a FormFieldsMessage for the view model. A null chat id drops the call.
                val list = p1 as List<*>
                val formMessageContainer = p2 as FormMessageContainer
                (first as String?)?.let { chatId ->
                    val message = FormFieldsMessage(list, formMessageContainer, chatId)
                    (second as ConversationViewModel).handleFormFields(message)
                }
            }
            12 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                // Branches 12 to 14 share BankConnectionComposables. Branch 12 takes the
                // connections view state with a one-argument callback, while 13 and 14 take a
                // single account or institution item with a no-argument callback.
                BankConnectionComposables.ConnectionsContent(
                    first as ElbeBexViewState,
                    second as (Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            13 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                BankConnectionComposables.AccountRow(
                    first as BankConnectionAccountViewItem,
                    second as () -> Unit,
                    composer,
                    changed,
                )
            }
            14 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                BankConnectionComposables.InstitutionCard(
                    first as BankConnectionInstitutionViewItem,
                    second as () -> Unit,
                    composer,
                    changed,
                )
            }
            15 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(9)
                IconMessage.ContentScreen(
                    first as InstantTransferUpsellViewState,
                    second as (Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            16 -> {
                // p1 is the link and p2 names its source. The link opens only when
                // LinkSourceParser returns a value for that source, so an unrecognised source does
                // nothing.
                val uri = p1 as String
                val source = p2 as String
                LinkSourceParser.fromSource(source)?.let { linkSource ->
                    (second as UriHandler).open(uri, linkSource, false)
                }
            }
            17 -> {
                // Identical to case 16: open receives false as its third argument and runs only
                // for a recognised source.
                val uri = p1 as String
                val source = p2 as String
                LinkSourceParser.fromSource(source)?.let { linkSource ->
                    (second as UriHandler).open(uri, linkSource, false)
                }
            }
            18 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                CitySearchScreen.CitySearchContent(
                    first as CitySearchViewState,
                    second as (Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            19 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                // Here second is a two-argument callback rather than the one-argument form used by
                // the neighbouring branches.
                AtmUiKt.ShowFeeBadge(
                    first as AtmFeature,
                    second as (Any?, Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            20 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                AccountScreens.BottomNavigationBar(
                    first as LocationSearchViewState,
                    second as (Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            21 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                PaymentFormFields.OrganizationRow(
                    first as Organization,
                    second as (Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            22 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                ProfileActionHandler.showDestination(
                    first as EvvaTiaDestination,
                    second as (Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            23 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                // As in branch 6, second holds the label and first the Modifier, and the label is
                // passed ahead of the Modifier.
                SectionLayouts.HeaderSection(
                    second as HeaderLabel,
                    first as Modifier,
                    composer,
                    changed,
                )
            }
            24 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                IntroScreen.IntroContent(
                    first as SavingsIntroParams,
                    second as () -> Unit,
                    composer,
                    changed,
                )
            }
            25 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                GalveMexContent.OfferItem(
                    first as GalveMexOffer,
                    second as (Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            26 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                // Both held values are callbacks here: first takes no argument and second takes
                // two.
                DrawableConverter.convert(
                    first as () -> Unit,
                    second as (Any?, Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            27 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                BlockerEffectHandler.handle(
                    first as PasscodeEntryViewState,
                    second as (Any?) -> Unit,
                    composer,
                    changed,
                )
            }
            28 -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                // first is a String and second the logo properties; neither is a view state.
                OfferLogoComposables.OfferLogo(
                    first as String,
                    second as OfferLogoProperties,
                    composer,
                    changed,
                )
            }
            else -> {
                val composer = p1 as Composer
                val changed = ComposerUtils.updateChangedFlags(1)
                // Any index other than 0 to 28, including negative ones, lands here and needs
                // OfferDetails in first and LabelProvider in second.
                C1_2.c(
                    first as OfferDetails,
                    second as LabelProvider,
                    composer,
                    changed,
                )
            }
        }
    }
}
