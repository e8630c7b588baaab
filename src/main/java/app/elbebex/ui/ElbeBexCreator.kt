/*
 * Rebuilds the connections input, the output events and the state holder from a Parcel, with kind
 * choosing the single type one Creator instance produces. createFromParcel and newArray switch on
 * the same kind values, so each kind maps to one type in both: 0 is the input, 1 to 5 are the
 * output variants, and anything else is the state holder. Reads must follow the order in which the
 * values were written, because any mismatch shifts every later field.
 */
package app.elbebex.ui

import android.os.Parcel
import android.os.Parcelable
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.impl.connections.ElbeBexInput
import com.alleria.wallet.withdraw.impl.connections.`ElbeBexOutput$BackClicked`
import com.alleria.wallet.withdraw.impl.connections.`ElbeBexOutput$CloseClicked`
import com.alleria.wallet.withdraw.impl.connections.`ElbeBexOutput$Continue`
import com.alleria.wallet.withdraw.impl.connections.`ElbeBexOutput$ContinueToInstantTransfer`
import com.alleria.wallet.withdraw.impl.connections.`ElbeBexOutput$ShowTerminatingErrorDialog`
import com.alleria.wallet.withdraw.impl.connections.ElbeBexStateHolder

class ElbeBexCreator(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> {
            // The count is read first and then that many entries, so a count of 2 reads two
            // parcelables and gives a list of size 2. The count also presizes the ArrayList, so a
            // negative count makes the constructor throw.
            val readInt = parcel.readInt()
            val arrayList = ArrayList<PlaidConnection?>(readInt)
            repeat(readInt) {
                // The entry type is nullable, so null entries stay in the list as null.
                arrayList.add(parcel.readParcelable(ElbeBexInput::class.java.classLoader))
            }
            ElbeBexInput(arrayList)
        }
        1 -> {
            // This int is read and discarded, and the same object is returned whatever the int
            // holds.
            parcel.readInt()
            `ElbeBexOutput$BackClicked`
        }
        2 -> {
            parcel.readInt()
            `ElbeBexOutput$CloseClicked`
        }
        // Kinds 3 to 5 each read one parcelable, using their own class's loader, and wrap it as
        // read.
        3 -> `ElbeBexOutput$Continue`(
            parcel.readParcelable<PlaidAccount>(`ElbeBexOutput$Continue`::class.java.classLoader)
        )
        4 -> `ElbeBexOutput$ContinueToInstantTransfer`(
            parcel.readParcelable<PlaidConnection>(`ElbeBexOutput$ContinueToInstantTransfer`::class.java.classLoader)
        )
        5 -> `ElbeBexOutput$ShowTerminatingErrorDialog`(
            parcel.readParcelable<DialogContent>(`ElbeBexOutput$ShowTerminatingErrorDialog`::class.java.classLoader)
        )
        else -> {
            // A nullable string comes first, then a counted list read the same way as in kind 0.
            val readString = parcel.readString()
            val readInt2 = parcel.readInt()
            val arrayList2 = ArrayList<PlaidConnection?>(readInt2)
            repeat(readInt2) {
                arrayList2.add(parcel.readParcelable(ElbeBexStateHolder::class.java.classLoader))
            }
            ElbeBexStateHolder(readString, arrayList2)
        }
    }

    /**
     * The cast is unchecked, but the array keeps its specific runtime element type, so storing any
     * other type in it throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<ElbeBexInput>(size)
        1 -> arrayOfNulls<`ElbeBexOutput$BackClicked`>(size)
        2 -> arrayOfNulls<`ElbeBexOutput$CloseClicked`>(size)
        3 -> arrayOfNulls<`ElbeBexOutput$Continue`>(size)
        4 -> arrayOfNulls<`ElbeBexOutput$ContinueToInstantTransfer`>(size)
        5 -> arrayOfNulls<`ElbeBexOutput$ShowTerminatingErrorDialog`>(size)
        else -> arrayOfNulls<ElbeBexStateHolder>(size)
    } as Array<Any?>
}
