package app.elbebex.ui

import app.plaid.Plaid

/**
 * Carries the Plaid input used to open the Plaid flow.
 */
data class NavigateToPlaid(val input: Plaid) : ProviderSpec
