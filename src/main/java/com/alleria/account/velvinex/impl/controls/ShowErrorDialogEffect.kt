/*
 * Effect that carries the content the fragment shows in its error dialog.
 */
package com.alleria.account.velvinex.impl.controls

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(
    val dialogContent: DialogContent
) : VelviNexEffect
