package app.onboarding

import workplace.effects.EffectContract

/**
 * Wraps an effect to be emitted as an event so the host screen can act on it.
 */
data class SendOutput(val output: EffectContract) :
    GalriViaAction
