/*
 * Implements (Any?) -> Any?, so one instance maps the current state holder to a new holder that
 * carries the list.
 */
package com.alleria.account.core.impl.workplaces

import com.alleria.account.velvinex.impl.NotificationSetting
import com.alleria.account.velvinex.impl.controls.VelviNexStateHolder
import com.alleria.ewa.core.impl.main.EwaMainStateHolder

/**
 * Puts [list] into a state holder; [kind] selects which state holder is updated.
 */
@Suppress("UNCHECKED_CAST")
class WorkplacesStateUpdater(
    private val kind: Int,
    private val list: ArrayList<*>
) : (Any?) -> Any? {
    /**
     * Kind 2, any larger kind and any negative kind all copy an EwaMainStateHolder. The list casts
     * are unchecked, so element types are never verified.
     */
    override fun invoke(current: Any?): Any? = when (kind) {
        0 -> (current as WorkplacesStateHolder).copy(list as List<Nothing>)
        1 -> {
            // The cast only checks the holder's type, and a wrong type throws ClassCastException.
            // The new holder is built from list alone.
            current as VelviNexStateHolder
            VelviNexStateHolder(list as List<NotificationSetting>)
        }
        2 -> (current as EwaMainStateHolder).copy(list as List<Nothing>)
        else -> (current as EwaMainStateHolder).copy(list as List<Nothing>)
    }
}
