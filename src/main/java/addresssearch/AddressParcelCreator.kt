/*
 * Rebuilds the address search and secondary-address screen values from a Parcel, with the
 * constructor index picking the type. Indexes 0 to 8 each map to one type, and any other index
 * falls through to NavigateToUpdateAddress. Each case reads its fields in a fixed order, so the
 * parcel must hold them in that same order. newArray uses the same index, so one creator always
 * returns the matching element type for both calls.
 */
package addresssearch

import android.os.Parcel
import android.os.Parcelable
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchInput
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchOutput
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressInput
import com.alleria.account.updateaddress.impl.addresssearch.SelectSecondaryAddressOutput
import com.alleria.models.api.profile.Address
import com.alleria.models.api.profile.AddressSuggestion
import app.drawing.ParcelListReader

// One creator shared by the address search parcelables; the index selects the type.
class AddressParcelCreator(val setSelectedDate: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        when (setSelectedDate) {
            // Any nonzero int reads as true: 0 gives false, while 1 or 5 gives true.
            0 -> return AddressSearchInput(parcel.readInt() != 0)
            1 -> {
                val suggestion = parcel.readParcelable<AddressSuggestion>(AddressSearchOutput.AddressGroupClicked::class.java.classLoader)
                // The count is read after the single suggestion, so the list follows it in the
                // parcel.
                val size = parcel.readInt()
                val list = ArrayList<AddressSuggestion>(size)
                var index = 0
                // The loop ends only when the index returned by readParcelableInto equals size. A
                // size of 0 skips the loop and gives an empty list.
                while (index != size) {
                    index = ParcelListReader.readParcelableInto(AddressSearchOutput.AddressGroupClicked::class.java, parcel, list, index, 1)
                }
                // The !! throws if the parcel held a null suggestion here.
                return AddressSearchOutput.AddressGroupClicked(suggestion!!, list)
            }
            2 -> return AddressSearchOutput.AddressItemClicked(
                parcel.readParcelable<Address>(AddressSearchOutput.AddressItemClicked::class.java.classLoader)!!
            )
            3 -> {
                // An int is read and discarded before the singleton is returned, which moves the
                // read position past it.
                parcel.readInt()
                return AddressSearchOutput.CloseClicked
            }
            // A null string is replaced by an empty string.
            4 -> return AddressSearchOutput.EnterAddressManuallyClicked(parcel.readString().orEmpty())
            5 -> {
                val suggestion = parcel.readParcelable<AddressSuggestion>(SelectSecondaryAddressInput::class.java.classLoader)
                val size = parcel.readInt()
                val list = ArrayList<AddressSuggestion>(size)
                var index = 0
                while (index != size) {
                    index = ParcelListReader.readParcelableInto(SelectSecondaryAddressInput::class.java, parcel, list, index, 1)
                }
                // Unlike case 1, a null suggestion is passed through as null.
                return SelectSecondaryAddressInput(suggestion, list)
            }
            6 -> {
                parcel.readInt()
                return SelectSecondaryAddressOutput.BackClicked
            }
            7 -> {
                parcel.readInt()
                return SelectSecondaryAddressOutput.CloseClicked
            }
            8 -> return SelectSecondaryAddressOutput.NavigateToManualUpdateAddress(
                parcel.readParcelable<AddressSuggestion>(SelectSecondaryAddressOutput.NavigateToManualUpdateAddress::class.java.classLoader)
            )
            else -> return SelectSecondaryAddressOutput.NavigateToUpdateAddress(
                parcel.readParcelable<Address>(SelectSecondaryAddressOutput.NavigateToUpdateAddress::class.java.classLoader)
            )
        }
    }

    /**
     * Returns an all-null array of the given length, typed to match the index used by
     * createFromParcel.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (setSelectedDate) {
            0 -> arrayOfNulls<AddressSearchInput>(size)
            1 -> arrayOfNulls<AddressSearchOutput.AddressGroupClicked>(size)
            2 -> arrayOfNulls<AddressSearchOutput.AddressItemClicked>(size)
            3 -> arrayOfNulls<AddressSearchOutput.CloseClicked>(size)
            4 -> arrayOfNulls<AddressSearchOutput.EnterAddressManuallyClicked>(size)
            5 -> arrayOfNulls<SelectSecondaryAddressInput>(size)
            6 -> arrayOfNulls<SelectSecondaryAddressOutput.BackClicked>(size)
            7 -> arrayOfNulls<SelectSecondaryAddressOutput.CloseClicked>(size)
            8 -> arrayOfNulls<SelectSecondaryAddressOutput.NavigateToManualUpdateAddress>(size)
            else -> arrayOfNulls<SelectSecondaryAddressOutput.NavigateToUpdateAddress>(size)
        }
    }
}
