/*
 * PasscodeEvent pairing dialog content with an isTerminating flag, both covered by equality.
 */
package app.syvivia

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialog(

    val dialogContent: DialogContent,

    val isTerminating: Boolean

) : PasscodeEvent
