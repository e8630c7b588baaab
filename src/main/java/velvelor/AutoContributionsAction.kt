package velvelor

/** The conversation extension's actions that carry no value. */
internal sealed interface AutoContributionsAction : VelveLorAction {
    /** Back was pressed: the previous page, or the extension closes. */
    data object BackPressed : AutoContributionsAction

    /** The current page is loaded again. */
    data object Reload : AutoContributionsAction

    /** The page failed to load. */
    data object LoadFailed : AutoContributionsAction

    /** The close button was clicked. */
    data object CloseClicked : AutoContributionsAction

    /** The page finished loading. */
    data object LoadSucceeded : AutoContributionsAction
}
