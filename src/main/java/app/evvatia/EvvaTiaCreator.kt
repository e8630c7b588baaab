/*
 * Rebuilds parcelled blocker values, using the index given to each creator instance to pick the
 * type. For the singleton objects, it reads one int, discards it and returns the shared object.
 * Error and the two wrappers instead read a nested parcelable. newArray uses the same index
 * mapping, so the typed arrays it makes match what createFromParcel returns.
 */
package app.evvatia

import com.alleria.rewards.impl.blocker.AccountSetup
import com.alleria.rewards.impl.blocker.ContinueFromLocationAccess
import com.alleria.rewards.impl.blocker.Error
import com.alleria.rewards.impl.blocker.ErrorTryAgain
import com.alleria.rewards.impl.blocker.Finish
import com.alleria.rewards.impl.blocker.LocationAccess
import android.os.Parcel
import android.os.Parcelable
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.rewards.impl.blocker.EvvaTia
import com.alleria.rewards.impl.blocker.EvvaTiaInput
import com.alleria.rewards.impl.blocker.EvvaTiaOutput
import com.alleria.rewards.impl.blocker.EvvaTiaStateHolder

/** Parcelable creator shared by the rewards blocker types, selected by [index]. */
class EvvaTiaCreator(private val index: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any {
        return when (index) {
            // The int is read and ignored, and AccountSetup is returned whatever value it holds.
            0 -> {
                source.readInt()
                AccountSetup
            }
            // The !! throws a NullPointerException if the parcel holds a null DialogContent.
            1 -> Error(
                source.readParcelable<DialogContent>(Error::class.java.classLoader)!!
            )
            2 -> {
                source.readInt()
                LocationAccess
            }
            // Input and state holder both wrap a single parcelable EvvaTia, read with this
            // module's class loader.
            3 -> EvvaTiaInput(
                source.readParcelable<EvvaTia>(EvvaTiaInput::class.java.classLoader)!!
            )
            4 -> {
                source.readInt()
                ContinueFromLocationAccess
            }
            5 -> {
                source.readInt()
                ErrorTryAgain
            }
            6 -> {
                source.readInt()
                Finish
            }
            else -> EvvaTiaStateHolder(
                source.readParcelable<EvvaTia>(EvvaTiaStateHolder::class.java.classLoader)!!
            )
        }
    }

    /**
     * arrayOfNulls<T> gives an Array<T?>, and the JVM array keeps its element type through this
     * cast. For example, index 3 with size 2 gives two null EvvaTiaInput slots.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (index) {
        0 -> arrayOfNulls<AccountSetup>(size)
        1 -> arrayOfNulls<Error>(size)
        2 -> arrayOfNulls<LocationAccess>(size)
        3 -> arrayOfNulls<EvvaTiaInput>(size)
        4 -> arrayOfNulls<ContinueFromLocationAccess>(size)
        5 -> arrayOfNulls<ErrorTryAgain>(size)
        6 -> arrayOfNulls<Finish>(size)
        else -> arrayOfNulls<EvvaTiaStateHolder>(size)
    } as Array<Any?>
}
