package app.core.dispatch

/** What the grouped deposits screen sends to its screen: [SendOutput], [ShowErrorDialog], [LaunchUberDriverApp]. */
typealias GroupedDepositTransactionsListEffect = DispatchObserver

/** The list's close control was tapped. */
data object CloseClicked : DispatchListener

/** The "open the Uber driver app" button was tapped. */
data object UberButtonClicked : DispatchListener
