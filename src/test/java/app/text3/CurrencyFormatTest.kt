package app.text3

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyFormatTest {
    @Test
    fun centsAndDollarsConvertBothWays() {
        assertEquals(BigDecimal("1.50"), CurrencyFormat.centsToDollars(150))
        assertEquals(BigDecimal("0.00"), CurrencyFormat.centsToDollars(0))
        assertEquals(123, CurrencyFormat.dollarsToCents(BigDecimal("1.239")))
        assertEquals(0, CurrencyFormat.dollarsToCents(BigDecimal.ZERO))
    }

    @Test
    fun amountsShowInDollarsWithNegativePrefix() {
        assertEquals("$12.99", CurrencyFormat.formatCents(1299))
        assertEquals("- $5.00", CurrencyFormat.formatCents(-500))
        assertEquals("$1,234.50", CurrencyFormat.formatDollars(1234.5, true))
        assertEquals("$12", CurrencyFormat.formatDollars(12.99, false))
        assertEquals("€1.50", CurrencyFormat.formatCurrency(150, "EUR"))
    }
}
