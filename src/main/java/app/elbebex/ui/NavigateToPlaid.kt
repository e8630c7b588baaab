/*
 * Carries an AbstractCallback as a ProviderSpec, with data-class equality.
 */
package app.elbebex.ui

import callback.AbstractCallback

data class NavigateToPlaid(val input: AbstractCallback) : ProviderSpec
