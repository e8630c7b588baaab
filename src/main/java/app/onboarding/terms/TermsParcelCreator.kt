/*
 * Rebuilds parcelled terms objects, picking the result class by the type code given at
 * construction: 0 reads a counted list through ParcelListReader to build
 * UnacceptedTermsCoordinatorInput, and any other code reads one TermsData into
 * UnacceptedTermsCoordinatorStateHolder. newArray follows the same code for its element type.
 */
package app.onboarding.terms

import android.os.Parcel
import android.os.Parcelable
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.models.api.terms.Term
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorInput
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorStateHolder
import app.drawing.ParcelListReader

class TermsParcelCreator<T>(
    val type: Int
) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T {
        val result = when (type) {
            0 -> {
                val count = parcel.readInt()
                val list = ArrayList<Parcelable?>(count)
                var index = 0
                // The loop stops only when the index returned by readInto equals count; with count
                // 0 the body never runs and the input gets an empty list.
                while (index != count) {
                    index = ParcelListReader.readInto(
                        UnacceptedTermsCoordinatorInput::class.java,
                        parcel,
                        list,
                        index,
                        1
                    )
                }
                // filterIsInstance drops nulls and non-Term entries, so 3 read entries with one
                // null yield 2 terms.
                UnacceptedTermsCoordinatorInput(list.filterIsInstance<Term>())
            }

            else -> UnacceptedTermsCoordinatorStateHolder(
                parcel.readParcelable<Parcelable>(UnacceptedTermsCoordinatorStateHolder::class.java.classLoader) as TermsData
            )
        }
        return result as T
    }

    override fun newArray(size: Int): Array<T?> {
        return when (type) {
            0 -> arrayOfNulls<UnacceptedTermsCoordinatorInput>(size)
            else -> arrayOfNulls<UnacceptedTermsCoordinatorStateHolder>(size)
        } as Array<T?>
    }
}
