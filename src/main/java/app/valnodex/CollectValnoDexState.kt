/*
 * Fetches limit data for the two listed keys, sent as one comma-separated string.
 */
package app.valnodex

private suspend fun ConfigHolder.collectValnoDexState() =
    walletRepository
        .getWalletManager()
        .fetchValnoDex(listOf("Dom_ATM_Per_Day", "Dom_ATM_Per_Month").joinToString(","))
