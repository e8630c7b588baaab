package app.garrevo.pad

import com.alleria.garrevo.api.GarreVoPadOutput

/**
 * Event that passes a pad output on, as done for back and close.
 */
data class SendOutput(val output: GarreVoPadOutput): SavingsEvent
