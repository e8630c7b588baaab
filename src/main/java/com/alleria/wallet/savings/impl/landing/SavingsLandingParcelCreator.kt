/*
 * Rebuilds the landing parcelables from a Parcel, with the kind fixed at construction choosing the
 * type that is read and the array type newArray makes. Kind 0 reads an account and a goal into an
 * input. Kinds 1–4 and 6 read and drop one int and return a fixed output object. Kind 5 reads a
 * goal for EditClicked, and any other kind reads an account, a goal and a page for the state
 * holder. Reads must follow the order in which the fields were written, since a Parcel holds no
 * field names.
 */
package com.alleria.wallet.savings.impl.landing

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal

// One creator shared by the landing parcelables; kind picks the type.
internal class SavingsLandingParcelCreator(
    private val kind: Int,
) : Parcelable.Creator<Any> {
    override fun createFromParcel(
        parcel: Parcel,
    ): Any {
        return when (kind) {
            0 -> {
                // A null account or goal throws at the !! below instead of building a partial
                // input.
                val account = parcel.readParcelable<CardAccount>(
                    SavingsLandingInput::class.java.classLoader,
                )
                val goal = parcel.readParcelable<SavingsGoal>(
                    SavingsLandingInput::class.java.classLoader,
                )
                SavingsLandingInput(account!!, goal!!)
            }

            1 -> {
                // The int is read only to step past it; the same object is returned whatever its
                // value.
                parcel.readInt()
                SavingsLandingOutput.AutoContributionsChipClicked
            }

            2 -> {
                parcel.readInt()
                SavingsLandingOutput.BackClicked
            }

            3 -> {
                parcel.readInt()
                SavingsLandingOutput.CashOutClicked
            }

            4 -> {
                parcel.readInt()
                SavingsLandingOutput.ContributeClicked
            }

            5 -> {
                val goal = parcel.readParcelable<SavingsGoal>(
                    SavingsLandingOutput.EditClicked::class.java.classLoader,
                )
                SavingsLandingOutput.EditClicked(goal!!)
            }

            6 -> {
                parcel.readInt()
                SavingsLandingOutput.UpdateGoalClicked
            }

            else -> {
                val account = parcel.readParcelable<CardAccount>(
                    SavingsLandingStateHolder::class.java.classLoader,
                )
                val goal = parcel.readParcelable<SavingsGoal>(
                    SavingsLandingStateHolder::class.java.classLoader,
                )
                // The page is read last but passed first, so the parcel order and the constructor
                // order are separate.
                val page = parcel.readInt()
                SavingsLandingStateHolder(page, account!!, goal!!)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(
        size: Int,
    ): Array<Any?> {
        return when (kind) {
            // Kind values map to the same types as in createFromParcel; the typed arrays of nulls
            // are cast to Array<Any?> to fit the Any-typed creator.
            0 -> arrayOfNulls<SavingsLandingInput>(size)
            1 -> arrayOfNulls<SavingsLandingOutput.AutoContributionsChipClicked>(size)
            2 -> arrayOfNulls<SavingsLandingOutput.BackClicked>(size)
            3 -> arrayOfNulls<SavingsLandingOutput.CashOutClicked>(size)
            4 -> arrayOfNulls<SavingsLandingOutput.ContributeClicked>(size)
            5 -> arrayOfNulls<SavingsLandingOutput.EditClicked>(size)
            6 -> arrayOfNulls<SavingsLandingOutput.UpdateGoalClicked>(size)
            else -> arrayOfNulls<SavingsLandingStateHolder>(size)
        } as Array<Any?>
    }
}
