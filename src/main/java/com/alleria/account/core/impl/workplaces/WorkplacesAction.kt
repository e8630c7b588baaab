package com.alleria.account.core.impl.workplaces

/**
 * What the workplaces screen sends its view model (handled in [handleActionCoroutine]): besides
 * the add-workplace result ([HandleAddWorkplaceOutput]) and the confirmed removal
 * ([HandleDeleteWorkplace]), the three below.
 */
sealed interface WorkplacesAction

/** The top bar's back arrow: the screen closes with [WorkplacesOutput.BackClicked]. */
data object CardEntryEvent : WorkplacesAction

/** The "add workplace" button: opens the add-workplace flow. */
data object CloseClickedAction : WorkplacesAction

/** Loads the user's workplaces again (after an error or an added workplace). */
data object RetryAction : WorkplacesAction
