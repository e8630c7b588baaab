/*
 * Wraps a single InStoreOffer as a LocationState, compared by that offer.
 */
package app.events3

import com.alleria.models.api.rewards.InStoreOffer

data class HandleItemClick(val item: InStoreOffer) : LocationState
