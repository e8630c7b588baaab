/*
 * Draws one row of a lazy list for whichever of several screens built this object: options,
 * organizations, account main items, notification settings, statements, savings, cash flow, wallet
 * transactions, or address search, chosen by caseIndex. Each call reads items[p2], casts it to the
 * type that screen expects, and picks a row composable by the row's subtype. Click handlers are
 * built around onAction and the row, and sent to comp.f0 only when a change check says so. The
 * organization, savings and transaction branches also send paging actions through onAction while a
 * row near the end is being drawn.
 */
package app.locationsearch

import accounttype.ui.ValteTecCell
import accounttype.ui.Header
import accounttype.ui.ListItem
import accounttype.ui.LocationPicker
import accounttype.ui.NavigationCell
import accounttype.ui.SectionHeaderItem
import accounttype.ui.SummaryItem
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.addresssearch.AddressRow
import addresssearch.AddressSearchState
import app.addresssearch.QueryRow
import app.addresssearch.SavedAddressClick
import app.addresssearch.SavedAddressRow
import app.addresssearch.SuggestionRow
import app.callbacks.ItemClickCallback
import app.composeutil.GroupHelpers
import app.coordinator.SuggestionClick
import app.designsystem.AppColors
import app.directdeposit.share2.StateUpdateLambda
import app.forwarding.ForwardingCallback
import app.text3.CurrencyFormat
import app.onboarding.LoadMoreOrganizations
import app.onboarding.OrganizationSearchViewState
import app.spacing.Spacers
import app.statementnav.StatementItemClick
import app.statements.ui.AccountMainRows
import app.statements.ui.AccountTypeComponents
import app.statements.ui.OptionRows
import app.statements.ui.OrganizationRows
import app.statements.ui.SavingsRows
import app.statements.ui.StatementsUi
import app.ui.dispatch.WalletCashFlowRowsViewState
import app.ui.dispatch.WalletTransactionRowsViewState
import app.ui5.ActionSectionsKt
import app.ui5.AddressSuggestionCells
import app.ui5.AppText
import app.ui5.CashFlowScreenParts
import app.ui5.ClickableSurface
import app.ui5.PickerCards
import app.ui5.QueryCells
import app.ui5.RewardUtilsKt
import app.ui5.SavedAddressCells
import app.ui5.SignalContent
import app.ui5.TitledSheets
import app.wallet4.CashFlowRowModel
import app.wallet4.TransactionRowModel
import com.alleria.account.core.impl.main.AccountMainState
import com.alleria.account.core.impl.main.ActionCallback
import com.alleria.account.velvinex.impl.NotificationSetting
import com.alleria.account.velvinex.impl.controls.NotificationControlRows
import com.alleria.account.velvinex.impl.controls.VelviNexState
import com.alleria.account.statements.impl.list.HeaderElement
import com.alleria.account.statements.impl.list.StatementCellElement
import com.alleria.account.statements.impl.list.StatementListElement
import com.alleria.account.statements.impl.list.StatementListState
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.wallet.CashFlowRowItem
import com.alleria.models.api.wallet.TransactionRowItem
import com.alleria.wallet.core.impl.main.FetchTransactionsAction
import com.alleria.wallet.savings.impl.landing.LoadMoreSavings
import com.alleria.wallet.savings.impl.landing.SavingsEntryRow
import com.alleria.wallet.savings.impl.landing.SavingsLandingViewState
import com.alleria.wallet.savings.impl.landing.SavingsRow
import com.alleria.wallet.savings.impl.landing.SavingsSectionRow

/**
 * Item content shared by several lazy lists; [caseIndex] selects which list's rows are rendered.
 */
class LazyListItemRenderer(
    val items: List<Any>,
    val onAction: (Any?) -> Unit,
    val state: Any?,
    val caseIndex: Int
) : Function4<androidx.compose.foundation.lazy.a_2, Int, A0.m, Int, Unit> {

    /**
     * Takes the same four values with state before the callback and passes them straight to the
     * primary constructor, so both argument orders give an identical renderer.
     */
    constructor(items: List<Any>, state: Any?, onAction: (Any?) -> Unit, caseIndex: Int) :
        this(items, onAction, state, caseIndex)

    /**
     * p2 is the row index into items, p3 must be an A0.t_2, and p4 carries flag bits that the
     * branches below extend before deciding whether to draw or call comp.O.
     */
    override fun invoke(p1: androidx.compose.foundation.lazy.a_2, p2: Int, p3: A0.m, p4: Int) {
        // Any other p3 type makes this cast throw before any branch runs.
        val comp = p3 as A0.t_2
        // Values 0 to 7 each select one screen; every other value, negative ones included, falls
        // to the address search rows in the else branch.
        when (caseIndex) {
            0 -> {
                // Only when bits 2 and 4 of p4 are both clear is one of them set, 4 if comp.h(p1)
                // is true and 2 if not; for example, p4 = 0 with comp.h true gives 4.
                val isVars = if ((p4 and 6) == 0) (if (comp.h(p1)) 4 else 2) or p4 else p4
                val issbbu = if ((p4 and 48) == 0) {
                    isVars or if (comp.f(p2)) 32 else 16
                } else isVars
                // 147 keeps bits 1, 2, 16 and 128, and the result equals 146 only when bits 2, 16
                // and 128 are set and bit 1 is clear; for example, p4 = 128 with both checks false
                // gives 128|2|16 = 146, so the second argument is false.
                if (comp.L(issbbu and 1, (issbbu and 147) != 146)) {
                    // items must hold OptionItem values in this mode, or this cast throws.
                    val item = items[p2] as OptionItem
                    comp.U(-674733093)
                    // state is compared as a nullable String with the option id; a null state
                    // marks an option selected only when its id is also null.
                    val isSelected = (state as String?) == item.id
                    comp.U(-298855330)
                    
                    // A new ItemClickCallback is built when either check returns true or when
                    // comp.I returns A0.l.a; otherwise the earlier value from comp.I is used.
                    val onClickState = comp.h(onAction) or comp.j(item)
                    var onClick = comp.I()
                    if (onClickState || onClick === A0.l.a) {
                        onClick = ItemClickCallback(5, onAction, item)
                        comp.f0(onClick)
                    }
                    comp.q(false)

                    // The stored value is cast back to a no-argument function, so whatever comp.I
                    // returned must have that type.
                    OptionRows.optionRow(item, isSelected, onClick as () -> Unit, comp, 0)
                    // Adds a 4f spacer after each option row, so options sit 4f apart.
                    GroupHelpers.endWithSpacer(M0.o_2.b, 4f, comp, false)
                } else {
                    // Runs when comp.L returned false; no row content is drawn on this path.
                    comp.O()
                }
            }
            1 -> {
                val isVars = if ((p4 and 6) == 0) (if (comp.h(p1)) 4 else 2) or p4 else p4
                val issbbu = if ((p4 and 48) == 0) {
                    isVars or if (comp.f(p2)) 32 else 16
                } else isVars
                if (comp.L(issbbu and 1, (issbbu and 147) != 146)) {
                    // In this mode items must hold Organization values.
                    val item = items[p2] as Organization
                    comp.U(-330794772)
                    comp.U(-1950331615)
                    
                    // The callback depends only on onAction, not on the row, because
                    // organizationRow passes the Organization to it when called.
                    val onClickState = comp.h(onAction)
                    var onClick = comp.I()
                    if (onClickState || onClick === A0.l.a) {
                        onClick = ForwardingCallback(onAction, 1)
                        comp.f0(onClick)
                    }
                    comp.q(false)

                    OrganizationRows.organizationRow(item, onClick as (Organization) -> Unit, comp, 0)
                    // state must be an OrganizationSearchViewState here; the paging test reads its
                    // own organizations list, not items.
                    val st = state as OrganizationSearchViewState
                    // Request the next page once a row near the end is composed.
                    if (st.hasMorePages && !st.isLoadingMore && p2 == st.organizations.lastIndex - 2) {
                        // With 20 organizations, lastIndex is 19, so this fires while row 17 is
                        // drawn; it repeats each time that row is drawn while hasMorePages is true
                        // and isLoadingMore is false.
                        onAction(LoadMoreOrganizations)
                    }
                    comp.q(false)
                } else {
                    comp.O()
                }
            }
            2 -> {
                val isVars = if ((p4 and 6) == 0) (if (comp.h(p1)) 4 else 2) or p4 else p4
                val issbbu = if ((p4 and 48) == 0) {
                    isVars or if (comp.f(p2)) 32 else 16
                } else isVars
                if (comp.L(issbbu and 1, (issbbu and 147) != 146)) {
                    // Each ListItem subtype gets its own row; a subtype not listed below reaches
                    // the throw at the end.
                    val listItem = items[p2] as ListItem
                    comp.U(-2056236183)
                    if (listItem is Header) {
                        comp.U(-2056216840)
                        AccountMainRows.headerRow(listItem, onAction, comp, 0)
                        comp.q(false)
                    } else if (listItem is LocationPicker) {
                        comp.U(-2055986510)
                        // A modifier with 16f on three sides and 0f on the fourth is built fresh
                        // on every draw of a picker row.
                        val modifier = a_2.p(c_2.d(M0.o_2.b, 1.0f), 16.0f, 16.0f, 16.0f, 0.0f, 8)
                        val pickerItem = listItem as LocationPicker
                        comp.U(1596254701)
                        
                        // The first picker callback receives a value, forwarded to onAction by
                        // ForwardingCallback with mode 4.
                        val resState = comp.h(onAction)
                        var result = comp.I()
                        if (resState || result === A0.l.a) {
                            result = ForwardingCallback(onAction, 4)
                            comp.f0(result)
                        }
                        val resultUnit = result as (Any?) -> Unit
                        
                        // The check for the second callback comes from
                        // GroupHelpers.endAndRestartChanged, which is given onAction, so it is
                        // rebuilt based on that result.
                        val forceRecompose = GroupHelpers.endAndRestartChanged(comp, false, 1596259563, onAction)
                        var onCallback = comp.I()
                        if (forceRecompose || onCallback === A0.l.a) {
                            onCallback = ActionCallback(onAction, 0)
                            comp.f0(onCallback)
                        }
                        comp.q(false)

                        // pickerCard receives the value callback, the no-argument ActionCallback,
                        // and the modifier built above.
                        PickerCards.pickerCard(pickerItem, resultUnit, onCallback as () -> Unit, modifier, comp, 0)
                        comp.q(false)
                    } else if (listItem is SummaryItem) {
                        comp.U(-2055372524)
                        // The summary row is drawn from state, which must be an AccountMainState,
                        // and not from listItem.
                        AccountMainRows.summaryRow(state as AccountMainState, onAction, comp, 0)
                        comp.q(false)
                    } else if (listItem is NavigationCell) {
                        comp.U(-2055214641)
                        AccountMainRows.navigationRow(listItem, onAction, comp, 0)
                        comp.q(false)
                    } else if (listItem is ValteTecCell) {
                        comp.U(-2055062927)
                        AccountMainRows.upgradeRow(listItem, onAction, comp, 0)
                        comp.q(false)
                    } else if (listItem is SectionHeaderItem) {
                        comp.U(-2054904672)
                        // Section headers get no callback, so they do not send anything to
                        // onAction.
                        AccountMainRows.sectionHeaderRow(listItem, comp, 0)
                        comp.q(false)
                    } else {
                        // GroupHelpers.unexpectedBranch builds the exception for a ListItem
                        // subtype that none of the branches above handles.
                        throw GroupHelpers.unexpectedBranch(1596237786, comp, false)
                    }
                    comp.q(false)
                } else {
                    comp.O()
                }
            }
            3 -> {
                val isVars = if ((p4 and 6) == 0) (if (comp.h(p1)) 4 else 2) or p4 else p4
                val issbbu = if ((p4 and 48) == 0) {
                    isVars or if (comp.f(p2)) 32 else 16
                } else isVars
                if (comp.L(issbbu and 1, (issbbu and 147) != 146)) {
                    // In this mode items must hold NotificationSetting values.
                    val item = items[p2] as NotificationSetting
                    comp.U(-1156038866)
                    comp.U(1486729267)
                    // The value built from item.isEnabled() is rebuilt only when comp.h(state) is
                    // true or comp.I returns A0.l.a, so a later change to item alone does not
                    // replace it.
                    val stateProp = comp.h(state as VelviNexState)
                    var mutableState = comp.I()
                    if (stateProp || mutableState === A0.l.a) {
                        mutableState = A0.c_2.u(item.isEnabled())
                        comp.f0(mutableState)
                    }
                    val enabledState = mutableState as A0.h0_2<*>
                    comp.q(false)
                    
                    // Title and description are looked up from the setting's resource ids on each
                    // draw.
                    val pushTitle = AccountTypeComponents.resString(comp, item.titleRes)
                    val message = AccountTypeComponents.resString(comp, item.descriptionRes)
                    comp.U(1486737785)
                    
                    val transitionState = comp.h(onAction) or comp.j(item)
                    var transition = comp.I()
                    if (transitionState || transition === A0.l.a) {
                        // The stored StateUpdateLambda with mode 11 is cast below to a
                        // Boolean-taking function and receives the new switch value.
                        transition = StateUpdateLambda(11, onAction, item)
                        comp.f0(transition)
                    }
                    comp.q(false)
                    
                    // The stored value is cast to Boolean?, so the setting row may receive null.
                    NotificationControlRows.settingRow(pushTitle, message, transition as (Boolean) -> Unit, enabledState.value as Boolean?, comp, 0)
                    comp.q(false)
                } else {
                    comp.O()
                }
            }
            4 -> {
                val isVars = if ((p4 and 6) == 0) (if (comp.h(p1)) 4 else 2) or p4 else p4
                val issbbu = if ((p4 and 48) == 0) {
                    isVars or if (comp.f(p2)) 32 else 16
                } else isVars
                if (comp.L(issbbu and 1, (issbbu and 147) != 146)) {
                    // In this mode items must hold StatementListElement values.
                    val element = items[p2] as StatementListElement
                    comp.U(-1074137321)
                    if (element is HeaderElement) {
                        comp.U(-1074111499)
                        StatementsUi.headerRow(element, comp, 0)
                        comp.q(false)
                    } else if (element is StatementCellElement.StatementGroupElement) {
                        comp.U(-1073946300)
                        val groupElement = element as StatementCellElement.StatementGroupElement
                        comp.U(-1004469851)
                        
                        // The group callback is rebuilt when onAction or the element changes, and
                        // opens that group through ItemClickCallback mode 11.
                        val nav = comp.h(onAction) or comp.h(element)
                        var navLambda = comp.I()
                        if (nav || navLambda === A0.l.a) {
                            navLambda = ItemClickCallback(11, onAction, element)
                            comp.f0(navLambda)
                        }
                        comp.q(false)
                        
                        StatementsUi.groupRow(groupElement, navLambda as () -> Unit, comp, 0)
                        comp.q(false)
                    } else if (element is StatementCellElement.StatementItemElement) {
                        comp.U(-1073543145)
                        val itemElement = element as StatementCellElement.StatementItemElement
                        comp.U(-1004457063)
                        
                        // state must be a StatementListState, and a change in it also rebuilds the
                        // item callback, because StatementItemClick holds a reference to it.
                        val navItem = comp.h(onAction) or comp.h(element) or comp.j(state as StatementListState)
                        var navLambda = comp.I()
                        if (navItem || navLambda === A0.l.a) {
                            navLambda = StatementItemClick(onAction, element, state as StatementListState)
                            comp.f0(navLambda)
                        }
                        comp.q(false)
                        
                        StatementsUi.itemRow(itemElement, navLambda as () -> Unit, comp, 0)
                        comp.q(false)
                    } else {
                        // A StatementListElement that is neither a header nor one of the two cell
                        // kinds ends up here and throws.
                        throw GroupHelpers.unexpectedBranch(-1004480916, comp, false)
                    }
                    comp.q(false)
                } else {
                    comp.O()
                }
            }
            5 -> {
                val isVars = if ((p4 and 6) == 0) (if (comp.h(p1)) 4 else 2) or p4 else p4
                val issbbu = if ((p4 and 48) == 0) {
                    isVars or if (comp.f(p2)) 32 else 16
                } else isVars
                if (comp.L(issbbu and 1, (issbbu and 147) != 146)) {
                    // In this mode items must hold SavingsRow values, and state must be a
                    // SavingsLandingViewState.
                    val rowItem = items[p2] as SavingsRow
                    comp.U(-663541196)
                    val savingsState = state as SavingsLandingViewState
                    
                    // Request the next page once a row near the end is composed.
                    if (savingsState.hasMore && !savingsState.isLoading && p2 == savingsState.rows.lastIndex - 2) {
                        // With 10 rows, lastIndex is 9, so LoadMoreSavings is sent while row 7 is
                        // drawn; the test runs before the subtype check, so a section row at that
                        // index triggers it too.
                        onAction(LoadMoreSavings)
                    }
                    
                    // Section and entry rows pass only their section or entry to SavingsRows.
                    if (rowItem is SavingsSectionRow) {
                        comp.U(-663195857)
                        SavingsRows.sectionRow(rowItem.section, comp, 0)
                        comp.q(false)
                    } else if (rowItem is SavingsEntryRow) {
                        comp.U(-663050684)
                        SavingsRows.entryRow(rowItem.entry, comp, 0)
                        comp.q(false)
                    } else {
                        // A SavingsRow of any other subtype throws here.
                        throw GroupHelpers.unexpectedBranch(1918267271, comp, false)
                    }
                    comp.q(false)
                } else {
                    comp.O()
                }
            }
            6 -> {
                val isVars = if ((p4 and 6) == 0) (if (comp.h(p1)) 4 else 2) or p4 else p4
                val issbbu = if ((p4 and 48) == 0) {
                    isVars or if (comp.f(p2)) 32 else 16
                } else isVars
                if (comp.L(issbbu and 1, (issbbu and 147) != 146)) {
                    // Rows are cast to CashFlowRowModel but tested against CashFlowRowItem
                    // subclasses below.
                    val rowItem = items[p2] as CashFlowRowModel
                    comp.U(-321406884)
                    if (rowItem is CashFlowRowItem.CashFlowHeader) {
                        comp.U(-321376505)
                        CashFlowScreenParts.header(null, comp, 0)
                        comp.q(false)
                    } else if (rowItem is CashFlowRowItem.CashFlowLockedState) {
                        comp.U(-321274174)
                        CashFlowScreenParts.lockedState(null, comp, 0)
                        comp.q(false)
                    } else if (rowItem is CashFlowRowItem.CashFlowErrorState) {
                        comp.U(-321167720)
                        // Only the error row receives onAction, so it is the only cash flow row
                        // here that can send actions.
                        ActionSectionsKt.cashFlowErrorState(onAction, null, comp, 0)
                        comp.q(false)
                    } else if (rowItem is CashFlowRowItem.CashFlowSpendAndLimit) {
                        comp.U(-321043100)
                        // The title comes from the state's titleRes, so state must be a
                        // WalletCashFlowRowsViewState when a spend-and-limit row is drawn.
                        CashFlowScreenParts.spendAndLimit(rowItem, AccountTypeComponents.resString(comp, (state as WalletCashFlowRowsViewState).titleRes), onAction, null, comp, 0)
                        comp.q(false)
                    } else if (rowItem is CashFlowRowItem.CashFlowTopSpendingHeader) {
                        comp.U(-320747236)
                        CashFlowScreenParts.topSpendingHeader(null, comp, 0)
                        comp.q(false)
                    } else if (rowItem is CashFlowRowItem.CashFlowTopSpendingCell) {
                        comp.U(-320629901)
                        CashFlowScreenParts.topSpendingCell(rowItem, null, comp, 0)
                        comp.q(false)
                    } else if (rowItem is CashFlowRowItem.CashFlowTopSpendingEmptyState) {
                        comp.U(-320498120)
                        CashFlowScreenParts.topSpendingEmpty(null, comp, 0)
                        comp.q(false)
                    } else {
                        // Unlike the account, statement, savings and address modes, an unmatched
                        // cash flow row draws nothing and throws nothing.
                        comp.U(-320415443)
                        comp.q(false)
                    }
                    comp.q(false)
                } else {
                    comp.O()
                }
            }
            7 -> {
                // The operands are in the opposite order from the other branches, but bitwise or
                // gives the same result either way.
                val isVars = if ((p4 and 6) == 0) p4 or (if (comp.h(p1)) 4 else 2) else p4
                val issbbu = if ((p4 and 48) == 0) {
                    isVars or if (comp.f(p2)) 32 else 16
                } else isVars
                if (comp.L(issbbu and 1, (issbbu and 147) != 146)) {
                    // In this mode items must hold TransactionRowModel values, and state must be a
                    // WalletTransactionRowsViewState.
                    val rowItem = items[p2] as TransactionRowModel
                    comp.U(497982658)
                    val transState = state as WalletTransactionRowsViewState
                    
                    // Fetch more transactions once the last row is composed.
                    if (p2 == transState.rows.lastIndex && !transState.isLoading) {
                        // With 15 rows, lastIndex is 14, so the fetch is sent while the last row
                        // is drawn; nothing beyond isLoading is checked, so it repeats each time
                        // that row is drawn while not loading.
                        onAction(FetchTransactionsAction(true))
                    }
                    
                    if (rowItem is TransactionRowItem.TransactionSectionLabel) {
                        comp.U(498128915)
                        val label = rowItem as TransactionRowItem.TransactionSectionLabel
                        // The section title is drawn as a headline with 16f padding on two sides.
                        AppText.headline(label.title, a_2.p(M0.o_2.b, 16.0f, 16.0f, 0.0f, 0.0f, 12), 0L, null, 0, 0, null, null, comp, 0, 1020)
                        // The subtitle is drawn only when subtitleRes is not null; it is converted
                        // with toInt before the string lookup.
                        label.subtitleRes?.let {
                            val subtitleModifier = a_2.o(M0.o_2.b, 16.0f, 4.0f, 16.0f, 8.0f)
                            val subtitleColor = AppColors.subtleText(comp)
                            AppText.caption(AccountTypeComponents.resString(comp, it.toInt()), subtitleModifier, subtitleColor, null, 0, 0, null, null, null, null, comp, 0, 1016)
                        }
                        comp.q(false)
                    } else if (rowItem is TransactionRowItem.GroupedUberTransactions) {
                        comp.U(498813798)
                        // The group heading is a formatted resource string with one argument,
                        // itself a looked-up resource string.
                        val transText = AccountTypeComponents.resStringFormatted(2131953426, arrayOf<Any?>(AccountTypeComponents.resString(comp, 2131951780)), comp)
                        val groupItem = rowItem as TransactionRowItem.GroupedUberTransactions
                        
                        comp.U(431744852)
                        val groupState = comp.h(onAction) or comp.j(rowItem)
                        var groupCb = comp.I()
                        if (groupState || groupCb === A0.l.a) {
                            // Clicking the group sends it through ItemClickCallback mode 12; the
                            // callback is rebuilt when onAction or the row changes.
                            groupCb = ItemClickCallback(12, onAction, rowItem)
                            comp.f0(groupCb)
                        }
                        comp.q(false)
                        
                        TitledSheets.groupedRow(transText, groupItem.title, groupItem.transactions, groupCb as () -> Unit, null, comp, 0)
                        comp.q(false)
                    } else if (rowItem is TransactionRowItem.TransactionItem) {
                        comp.U(499403046)
                        val txItem = rowItem as TransactionRowItem.TransactionItem
                        
                        // The month name and the day of month from the same date() call are paired
                        // below as the row's date text.
                        val month = txItem.transaction.date().month.name
                        val transaction = txItem.transaction
                        val day = transaction.date().dayOfMonth
                        val dateText = Pair(month, day)
                        
                        // The converted amount is formatted only when conversion is not null, and
                        // shown only when showConversion is also true; otherwise subtitle is null.
                        val numberDate = transaction.conversion?.let { CurrencyFormat.format(it.amount, it.currency) }
                        val subtitle = if (transaction.showConversion) numberDate else null
                        val desc = AccountTypeComponents.resString(comp, 2131953547)
                        
                        comp.U(431779407)
                        val txState = comp.h(onAction) or comp.j(rowItem)
                        var txCb = comp.I()
                        if (txState || txCb === A0.l.a) {
                            txCb = ItemClickCallback(13, onAction, rowItem)
                            comp.f0(txCb)
                        }
                        comp.q(false)
                        
                        // The whole row is made clickable with desc as its text and txCb as the
                        // click handler, and the result is used as the row's modifier.
                        val modifier = ClickableSurface.clickableRow(M0.o_2.b, false, desc, null, txCb as () -> Unit, comp, 6, 23)
                        
                        comp.U(431783958)
                        val strictState = comp.h(onAction)
                        var strictCb = comp.I()
                        if (strictState || strictCb === A0.l.a) {
                            // A separate forwarder, mode 8, handles values sent by the row's
                            // onLinkClick and depends only on onAction.
                            strictCb = ForwardingCallback(onAction, 8)
                            comp.f0(strictCb)
                        }
                        val onLinkClick = strictCb as (Any?) -> Unit
                        comp.q(false)
                        
                        // transactionRow receives the date pair, the optional conversion subtitle,
                        // the clickable modifier and the link callback.
                        RewardUtilsKt.transactionRow(txItem.name, txItem.description, txItem.amount, txItem.status, txItem.logo, modifier, dateText, false, subtitle, onLinkClick, comp, 0, 0, 896)
                        comp.q(false)
                    } else if (rowItem is TransactionRowItem.NoTransactions) {
                        comp.U(500674914)
                        // The empty state is built only from resource ids and a full-width
                        // modifier; it takes no row data.
                        SignalContent.emptyState(2131231151, 2131952926, 2131952926, StringOrResValue.ResValue(2131952920, 6, null, null), a_2.n(c_2.d(M0.o_2.b, 1.0f), 16.0f, 0.0f, 2), comp, 28672, 0)
                        comp.q(false)
                    } else if (rowItem is TransactionRowItem.TransactionsError) {
                        comp.U(501203588)
                        // The error row receives onAction, so this error state can send actions.
                        ActionSectionsKt.transactionsErrorState(onAction, null, comp, 0)
                        comp.q(false)
                    } else {
                        // Other TransactionRowModel subtypes draw nothing and do not throw.
                        comp.U(501342964)
                        comp.q(false)
                    }
                    comp.q(false)
                } else {
                    comp.O()
                }
            }
            else -> {
                // Reached for every caseIndex outside 0 to 7; items must hold AddressRow values.
                val isVars = if ((p4 and 6) == 0) (if (comp.h(p1)) 4 else 2) or p4 else p4
                val issbbu = if ((p4 and 48) == 0) {
                    isVars or if (comp.f(p2)) 32 else 16
                } else isVars
                if (comp.L(issbbu and 1, (issbbu and 147) != 146)) {
                    val rowItem = items[p2] as AddressRow
                    comp.U(1778680918)
                    // A 4f spacer goes before each address row, matched by the 4f spacer added
                    // after it.
                    Spacers.spacer(comp, c_2.e(M0.o_2.b, 4.0f))
                    
                    if (rowItem is SuggestionRow) {
                        comp.U(1778774382)
                        val nRow = rowItem as SuggestionRow
                        val address = nRow.suggestion.address
                        // Missing unit, region and postal code are each replaced by an empty
                        // string, so the format always gets six arguments in this order.
                        val extraText = AccountTypeComponents.resStringFormatted(
                            2131953297,
                            arrayOf<Any?>(address.street, address.unit ?: "", nRow.suggestion.label.toString(), address.city, address.region ?: "", address.postalCode ?: ""),
                            comp
                        )
                        
                        comp.U(1442874961)
                        // The suggestion callback is rebuilt when onAction, state, the row or the
                        // formatted text changes, since SuggestionClick holds all four.
                        val nState = comp.h(onAction) or comp.j(state as AddressSearchState) or comp.j(rowItem) or comp.h(extraText)
                        var nCb = comp.I()
                        if (nState || nCb === A0.l.a) {
                            // state must be an AddressSearchState here; both casts throw for any
                            // other type.
                            nCb = SuggestionClick(onAction, state as AddressSearchState, nRow, extraText, 1)
                            comp.f0(nCb)
                        }
                        comp.q(false)
                        
                        AddressSuggestionCells.suggestionCell(nRow.suggestion, nCb as () -> Unit, comp, 0)
                        comp.q(false)
                    } else if (rowItem is SavedAddressRow) {
                        comp.U(1780020303)
                        val oRow = rowItem as SavedAddressRow
                        // Saved rows show only the stored address, with no formatted text.
                        val extraText = oRow.suggestion.address
                        
                        comp.U(1442898505)
                        val oState = comp.h(onAction) or comp.j(rowItem)
                        var termsCb = comp.I()
                        if (oState || termsCb === A0.l.a) {
                            // SavedAddressClick, mode 0, holds the row and is rebuilt when
                            // onAction or the row changes.
                            termsCb = SavedAddressClick(onAction, oRow, 0)
                            comp.f0(termsCb)
                        }
                        comp.q(false)
                        
                        SavedAddressCells.savedAddressCell(extraText, termsCb as () -> Unit, comp, 0)
                        comp.q(false)
                    } else if (rowItem is QueryRow) {
                        comp.U(1780591199)
                        val mRow = rowItem as QueryRow
                        
                        comp.U(1442914224)
                        val mState = comp.h(onAction)
                        var retryCb = comp.I()
                        if (mState || retryCb === A0.l.a) {
                            // The query callback does not depend on mRow, so it is rebuilt only
                            // when onAction changes.
                            retryCb = ActionCallback(onAction, 1)
                            comp.f0(retryCb)
                        }
                        comp.q(false)
                        
                        QueryCells.queryCell(mRow.query, retryCb as () -> Unit, comp, 0)
                        comp.q(false)
                    } else {
                        // An AddressRow that is not a suggestion, saved address or query throws
                        // here.
                        throw GroupHelpers.unexpectedBranch(1442852195, comp, false)
                    }
                    // Closes each address row with the trailing 4f spacer.
                    GroupHelpers.endWithSpacer(M0.o_2.b, 4.0f, comp, false)
                } else {
                    comp.O()
                }
            }
        }
    }
}
