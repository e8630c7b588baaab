/*
 * Output wrapping the close-clicked result that handling a CloseAction produces.
 */
package app.offers

import com.alleria.rewards.impl.details.RewardsDetailsOutput

data class SendOutput(val output: RewardsDetailsOutput.CloseClicked) : OfferOutput
