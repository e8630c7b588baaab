package app.rewards.model

import android.os.Parcelable

/**
 * Any rewards offer shown in the lists, the map and the details screen (in-store, online,
 * exclusive, featured). Each offer type implements either the property or the function form;
 * the other form reads it.
 */
interface Offer : Parcelable {
    val name: String get() = name()
    val logoUrl: String? get() = logoImageUrl()
    val programType: ProgramType get() = programType()
    val badgeIcon: Int get() = imageRes
    val discountLabel: String get() = discountText().orEmpty()
    val imageRes: Int get() = badgeIcon

    fun name(): String = name
    fun logoImageUrl(): String? = logoUrl
    fun programType(): ProgramType = programType
    fun discountText(): String? = discountLabel
}
