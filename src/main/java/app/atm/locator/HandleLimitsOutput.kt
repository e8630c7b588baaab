package app.atm.locator

import workplace.events.OtherEffectContract

/** The ATM limits flow started from the locator ended with [output]. */
data class HandleLimitsOutput(val output: OtherEffectContract) : LocatorEvent
