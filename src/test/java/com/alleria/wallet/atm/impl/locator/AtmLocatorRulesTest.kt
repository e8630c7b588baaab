package com.alleria.wallet.atm.impl.locator

import app.atm.locator.AtmFeature
import atm.AutoContributionsAction
import atm.CloseClickedAction
import com.alleria.models.api.mastercard.Atm
import com.alleria.networking.impl.manager.mastercard.model.AtmsResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import surcharge.SurchargeType

/** The ATM locator's rules: which answered ATMs count as fee-free, and which markers the filters keep. */
class AtmLocatorRulesTest {
    private fun item(name: String, network: SurchargeType?, line2: String? = null, always: Boolean = false) = AtmsResponse.AtmResponseItem(
        "1 Main St", line2, if (always) AutoContributionsAction.ALWAYS_AVAILABLE else AutoContributionsAction.BUSINESS_HOURS, "Dallas", "TX",
        CloseClickedAction.IS_NOT_HANDICAP_ACCESSIBLE, "32.78", name, "ATM", "-96.79", "75202", network,
    )

    private fun atms(vararg items: AtmsResponse.AtmResponseItem): List<Atm> = AtmsResponse(items.size, 25, 0, items.size, items.toList()).toAtms()

    @Test fun prepaidOnlyNetworkAtConvenienceChainIsNotFeeFree() {
        val (sevenEleven, pharmacy) = atms(item("7-Eleven", SurchargeType.ALLPOINT_PREPAID), item("CVS", SurchargeType.ALLPOINT_PREPAID, line2 = " "))
        assertNull(sevenEleven.feeNetwork)
        assertEquals(SurchargeType.ALLPOINT_PREPAID, pharmacy.feeNetwork)
        // A blank second address line is dropped.
        assertNull(pharmacy.address.line2)
    }

    @Test fun markersKeepLastTwoSearchesAndNeedEverySelectedFilter() {
        val (bank, store, kiosk) = atms(
            item("Bank", SurchargeType.MONEYPASS, always = true), item("Store", null, always = true), item("Kiosk", SurchargeType.ALLPOINT),
        )
        val cache = com.alleria.maps.api.util.RollingMapResultsCache<Atm>().apply { cacheResults(listOf(bank, kiosk)); cacheResults(listOf(bank, store)) }
        val holder = ZalroTecStateHolder(atmResultsCache = cache, listOfFilters = listOf(AtmFeature.FeeFree, AtmFeature.Open24Hours))
        assertEquals(listOf("Bank"), holder.clusterItems().map { it.atm.name })
        assertEquals(listOf("Bank", "Kiosk", "Store"), holder.copy(listOfFilters = emptyList()).clusterItems().map { it.atm.name }.sorted())
    }
}
