package app.accountnumbers

/** What happens on the account-numbers screen, handed to its view model. */
sealed interface AccountNumbersEvent

/** The full card account was fetched after the passcode check: the account number may be copied. */
data object CardFetchedEvent : AccountNumbersEvent

data object AccountButtonClickedEvent : AccountNumbersEvent

data object CloseClickedEvent : AccountNumbersEvent

data object BankNameClickedEvent : AccountNumbersEvent

data object BankAddressClickedEvent : AccountNumbersEvent

data object RoutingNumberClickedEvent : AccountNumbersEvent
