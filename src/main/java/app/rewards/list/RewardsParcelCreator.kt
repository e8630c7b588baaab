/*
 * Parcelable creators that rebuild rewards-list input, output and saved state from a Parcel. Each
 * reader must take its fields in exactly the order and types in which they were written, because
 * one mismatch shifts every later read. Enum fields are stored by name and restored with valueOf,
 * so a renamed constant throws on restore.
 */
package app.rewards.list

import android.os.Parcel
import android.os.Parcelable
import app.rewards.model.Offer
import app.rewards.model.ProgramType
import com.alleria.rewards.impl.searchlist.RewardsListInput
import com.alleria.rewards.impl.searchlist.RewardsListOutput
import com.alleria.rewards.impl.searchlist.RewardsListStateHolder

internal val INPUT_CREATOR = object : Parcelable.Creator<RewardsListInput> {
    override fun createFromParcel(parcel: Parcel): RewardsListInput =
        RewardsListInput(
            rewardsUseCase = RewardsUseCase.valueOf(parcel.readString()!!),
            userLocation = parcel.readParcelable(RewardsListInput::class.java.classLoader),
        )

    override fun newArray(size: Int): Array<RewardsListInput?> = arrayOfNulls(size)
}

internal val BACK_CLICKED_CREATOR = object : Parcelable.Creator<RewardsListOutput.BackClicked> {
    override fun createFromParcel(parcel: Parcel): RewardsListOutput.BackClicked {
        // The int is read and discarded only to step past it; the singleton is returned whatever
        // its value.
        parcel.readInt()
        return RewardsListOutput.BackClicked
    }

    override fun newArray(size: Int): Array<RewardsListOutput.BackClicked?> = arrayOfNulls(size)
}

internal val ITEM_CLICKED_CREATOR = object : Parcelable.Creator<RewardsListOutput.ItemClicked> {
    override fun createFromParcel(parcel: Parcel): RewardsListOutput.ItemClicked =
        RewardsListOutput.ItemClicked(
            offerItem = parcel.readParcelable(RewardsListOutput.ItemClicked::class.java.classLoader)!!,
            userLocation = parcel.readParcelable(RewardsListOutput.ItemClicked::class.java.classLoader),
        )

    override fun newArray(size: Int): Array<RewardsListOutput.ItemClicked?> = arrayOfNulls(size)
}

internal val STATE_HOLDER_CREATOR = object : Parcelable.Creator<RewardsListStateHolder> {
    override fun createFromParcel(parcel: Parcel): RewardsListStateHolder =
        RewardsListStateHolder(
            searchValue = buildList {
                // Each list is stored as a count followed by that many elements; a count of 0
                // gives an empty list.
                repeat(times = parcel.readInt()) {
                    this.add(ProgramType.valueOf(parcel.readString()!!))
                }
            },
            rewardsUseCase = RewardsUseCase.valueOf(parcel.readString()!!),
            pageKey = parcel.readInt(),
            pageSize = parcel.readInt(),
            endOfRewardsReached = parcel.readInt() != 0,
            userLocation = parcel.readParcelable(RewardsListStateHolder::class.java.classLoader),
            offerList = buildList {
                repeat(times = parcel.readInt()) {
                    this.add(parcel.readParcelable<Offer>(RewardsListStateHolder::class.java.classLoader)!!)
                }
            },
        )

    override fun newArray(size: Int): Array<RewardsListStateHolder?> = arrayOfNulls(size)
}
