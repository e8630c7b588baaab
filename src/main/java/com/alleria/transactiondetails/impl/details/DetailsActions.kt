package com.alleria.transactiondetails.impl.details

/** What the wallet transaction details screen asks its view model to do. */
typealias BlockerEffect = DetailsEntryPoint

/** The advance details row was tapped. */
data object AdvanceDetailsAction : DetailsEntryPoint

/** The "see advance in wallet" control was tapped. */
data object RetryAction : DetailsEntryPoint

/** The earned rewards row was tapped. */
data object TransactionDetailsRefreshEvent : DetailsEntryPoint

/** "Dispute this transaction" was tapped. */
data object TransactionDetailsActionEvent : DetailsEntryPoint

/** "See my dispute cases" was tapped. */
data object TransactionDetailsItemEvent : DetailsEntryPoint

/** The screen's close control was tapped. */
data object TransactionDetailsErrorEvent : DetailsEntryPoint

/** The rewards info link was tapped. */
data object TransactionDetailsLoadedEvent : DetailsEntryPoint

/** Open the earned rewards help page. */
data object GalriViaAction : DetailsViewEvent
