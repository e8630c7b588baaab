package com.alleria.generic.api

import app.parcel2.LabelProvider

/**
 * What a generic simple screen shows, fixed by the flow that opens it (e.g. the terms primer):
 * the title, an optional header icon, the description and the primary button's text.
 * [GenericSimpleInput.create] builds the screen's input from it.
 */
interface GenericSimpleContent {
    val title: LabelProvider
    val icon: Int?
    val description: LabelProvider
    val primaryButton: LabelProvider?
}
