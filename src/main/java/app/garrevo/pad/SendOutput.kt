package app.garrevo.pad

import app.events.PaymentHandler

/**
 * Wraps a navigation output that leaves the pad, such as back or close.
 */
data class SendOutput(val output: PaymentHandler): ShowCardLockedEffect
