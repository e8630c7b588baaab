package app.evvatia

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.AccountOption
import com.alleria.rewards.impl.blocker.EvvaTia
import com.alleria.rewards.impl.blocker.EvvaTiaInput
import com.alleria.rewards.impl.blocker.EvvaTiaOutput
import com.alleria.rewards.impl.blocker.EvvaTiaStateHolder

/** Parcelable creator shared by the rewards blocker types, selected by [index]. */
class EvvaTiaCreator(private val index: Int) : Parcelable.Creator<Any> {

    /**
     * The index picks the type, so each branch must read exactly what the matching writer wrote,
     * in the same order.
     */
    override fun createFromParcel(source: Parcel): Any {
        return when (index) {
            0 -> {
                // Object types still consume one int from the parcel; skipping it would shift
                // every later read.
                source.readInt()
                EvvaTia.AccountSetup
            }
            1 -> EvvaTia.Error(
                source.readParcelable<AccountOption>(EvvaTia.Error::class.java.classLoader)!!
            )
            2 -> {
                source.readInt()
                EvvaTia.LocationAccess
            }
            // Input and state holder both wrap a single parcelable EvvaTia, read with this
            // module's class loader.
            3 -> EvvaTiaInput(
                source.readParcelable<EvvaTia>(EvvaTiaInput::class.java.classLoader)!!
            )
            4 -> {
                source.readInt()
                EvvaTiaOutput.ContinueFromLocationAccess
            }
            5 -> {
                source.readInt()
                EvvaTiaOutput.ErrorTryAgain
            }
            6 -> {
                source.readInt()
                EvvaTiaOutput.Finish
            }
            else -> EvvaTiaStateHolder(
                source.readParcelable<EvvaTia>(EvvaTiaStateHolder::class.java.classLoader)!!
            )
        }
    }

    /**
     * Each branch builds an array of the real element type; the cast only widens it to the shared
     * Any signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (index) {
        0 -> arrayOfNulls<EvvaTia.AccountSetup>(size)
        1 -> arrayOfNulls<EvvaTia.Error>(size)
        2 -> arrayOfNulls<EvvaTia.LocationAccess>(size)
        3 -> arrayOfNulls<EvvaTiaInput>(size)
        4 -> arrayOfNulls<EvvaTiaOutput.ContinueFromLocationAccess>(size)
        5 -> arrayOfNulls<EvvaTiaOutput.ErrorTryAgain>(size)
        6 -> arrayOfNulls<EvvaTiaOutput.Finish>(size)
        else -> arrayOfNulls<EvvaTiaStateHolder>(size)
    } as Array<Any?>
}
