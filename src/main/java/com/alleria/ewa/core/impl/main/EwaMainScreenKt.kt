/*
 * Composables for the main EWA screen. EwaMainScreen remembers the sheet state first, then shows a
 * loading indicator, the unavailable content or EwaMainContent, in that order of priority.
 * EwaMainContent remembers the tour, tab and tooltip state and hands them, with the view state and
 * action handler, to ScreenBody. The dialog helpers turn an integer dialog type into title, body
 * and button settings. ApplicationViewStateContent shows that dialog inside a tooltip popup
 * anchored to the tour state's bounds.
 */
package com.alleria.ewa.core.impl.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.alleria.ewa.core.impl.R
import common.AlertDialogSection
import common.AppScaffold
import common.TooltipPopup
import common.rememberModalSheetState
import common.rememberTourContentState
import sheet.ModalSheetState
import shared.LoadingIndicator
import status.EwaUnavailableContent
import app.tour.TourContentState
import tour.TourPlacement

/**
 * Popup visibility and dialog rendering both follow showDialog, so hiding it removes the popup and
 * its alert together.
 */
@Composable
private fun ApplicationViewStateContent(
    showDialog: Boolean,
    dialogType: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    tourState: TourContentState,
) {
    val shape = tourState.shape()
    TooltipPopup(
        anchorBounds = tourState.bounds.value,
        body = {
            ApplicationDialogAlert(showDialog, dialogType, onDismiss, onConfirm)
        },
        visible = showDialog,
        shape = shape,
    )
}

@Composable
private fun ApplicationDialogAlert(
    showDialog: Boolean,
    dialogType: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    if (!showDialog) return
    // Types 1 to 3 pick their own strings, and any other value, including 4, gets the base limit
    // strings. Only type 1 supplies a third resource, so the others pass a null icon.
    val (titleRes, textRes, iconRes) = when (dialogType) {
        1 -> Triple(R.string.day_dialog_title, R.string.day_dialog_message, R.string.day_dialog_link)
        2 -> Triple(R.string.daily_limit_dialog_title, R.string.daily_limit_dialog_body, null)
        3 -> Triple(R.string.period_limit_dialog_title, R.string.period_limit_dialog_body, null)
        else -> Triple(R.string.base_limit_dialog_title, R.string.base_limit_dialog_body, null)
    }
    // Keyed by the dialog type so switching types recreates the dialog content.
    key(dialogType) {
        AlertDialogSection(
            title = {
                DialogTitleText(
                    iconResId = iconRes,
                    titleResId = titleRes,
                    bodyResId = textRes,
                )
            },
            text = {
                DialogActionButtons(
                    showBalance = dialogType != 1,
                    onDismiss = onDismiss,
                    currentCard = dialogType,
                    isTransactionError = dialogType == 4,
                    onConfirm = onConfirm,
                )
            },
        )
    }
}

@Composable
private fun EwaMainContent(
    viewState: EwaMainViewState,
    actionHandler: (EwaMainAction) -> Unit,
    sheetState: ModalSheetState,
) {
    // The key is a constant, so this state is created once and kept across recompositions.
    val tourContentState = remember(TourPlacement.Default) {
        mutableStateOf(TourContentState(TourPlacement.Default))
    }
    // The initial tab is 1 when the history tab is requested, otherwise 0. With no key, later
    // changes to showHistoryTab do not reset the tab the user selected.
    val selectedTab = remember { mutableIntStateOf(if (viewState.showHistoryTab) 1 else 0) }
    val tooltipState = rememberTourContentState()
    AppScaffold {
        ScreenBody(tourContentState, viewState, tooltipState, actionHandler, sheetState, selectedTab)
    }
}

@Composable
fun EwaMainScreen(
    viewState: EwaMainViewState,
    actionHandler: (EwaMainAction) -> Unit,
) {
    // Keyed on actionHandler, so the callback given to the sheet state stays the same instance
    // until the handler changes.
    val onSheetVisibilityChange = remember(actionHandler) {
        { isVisible: Boolean -> actionHandler(EwaMainAction.SheetVisibilityChanged(isVisible)) }
    }
    // Created before the loading branch so the sheet state survives while the screen switches
    // between loading and content.
    val sheetState = rememberModalSheetState(viewState.bottomSheet, onSheetVisibilityChange)
    if (viewState.isLoading) {
        LoadingIndicator()
    } else {
        if (viewState.isEligible) {
            EwaMainContent(viewState, actionHandler, sheetState)
        } else {
            EwaUnavailableContent(actionHandler)
        }
    }
}
