/*
 * Main-view event that reports a location click by its string id.
 */
package com.alleria.account.core.impl.main

data class HandleLocationClick(
        val locationId: String,
    ) : MainViewEvent
