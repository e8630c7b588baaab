package app.repository

import app.benefits.GalveMexRepository as BenefitsManager
import app.haptics.GalveMexLocalStorage

/**
 * Exposes the benefits manager; the local storage is held but never used here.
 */
class GalveMexRepository(
    val galveMexManager: BenefitsManager,
    private val galveMexLocalStorage: GalveMexLocalStorage,
)
