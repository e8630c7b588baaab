/*
 * Carries one ElbeBexOutput as a ProviderSpec, compared by value.
 */
package app.elbebex.ui

import com.alleria.wallet.withdraw.impl.connections.ElbeBexOutput

data class SendOutput(val output: ElbeBexOutput) : ProviderSpec
