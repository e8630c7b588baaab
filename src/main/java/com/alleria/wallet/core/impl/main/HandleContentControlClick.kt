/*
 * Carries the selected NavigableParcelable content mode as a WalletMainAction to switch content.
 */
package com.alleria.wallet.core.impl.main

import app.parcel8.NavigableParcelable

data class HandleContentControlClick(
    val contentMode: NavigableParcelable,
) : WalletMainAction
