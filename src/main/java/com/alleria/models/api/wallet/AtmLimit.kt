/*
 * Describes one ATM limit whose Int amounts are turned into BigDecimal through
 * CurrencyFormat.centsToDollars, with a null amount counting as zero. availableAmount subtracts
 * balance from calculated, and usagePercent builds on it together with valueAmount.
 * isIncreaseAvailable combines the expiration time with the two max amounts. Parcelling writes
 * each nullable Int behind a 0/1 flag. The companion offers an EMPTY instance and withValue, which
 * stands in for copy() because the class has none.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable
import app.text3.CurrencyFormat
import app.parcel10.DispatchParcelCreator
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class AtmLimit(
    val controlType: String,
    val type: String,
    val value: Int?,
    val calculated: Int?,
    val currentMax: Int?,
    val increasedMax: Int?,
    val increasesLeft: Int,
    val balance: Int?,
    val balanceResetTime: String?,
    val increaseExpirationTime: String?,
) : Parcelable {

    val valueAmount: BigDecimal
        get() = this.value?.let { CurrencyFormat.centsToDollars(it) } ?: BigDecimal.ZERO

    val currentMaxAmount: BigDecimal
        get() = this.currentMax?.let { CurrencyFormat.centsToDollars(it) } ?: BigDecimal.ZERO

    val increasedMaxAmount: BigDecimal
        get() = this.increasedMax?.let { CurrencyFormat.centsToDollars(it) } ?: BigDecimal.ZERO

    // True while the expiration lies in the future and the current max has reached the increased max
    val isIncreaseAvailable: Boolean
        get() {
            // Instant.parse expects an ISO-8601 instant and throws DateTimeParseException for
            // other text, while a null time makes the result false. Moving both sides into the
            // system zone leaves the comparison the same as comparing the instants.
            val expirationZonedDateTime = increaseExpirationTime
                ?.let { Instant.parse(it).atZone(ZoneId.systemDefault()) }

            return expirationZonedDateTime != null &&
                expirationZonedDateTime.isAfter(ZonedDateTime.now(ZoneId.systemDefault())) &&
                currentMaxAmount >= increasedMaxAmount
        }

    fun usagePercent(): Int {
        // If available exceeds value, the difference is negative and max clamps spent to zero.
        val spent = valueAmount.subtract(availableAmount()).max(BigDecimal.ZERO)
        // toInt drops the fraction, so a spent amount under one whole unit also counts as zero. In
        // that case, or when value is null or under one unit, the result is 100; for example, a
        // limit built by withValue(limit, null) always reports 100.
        if (spent.toInt() == 0 || valueAmount.toInt() == 0) return 100
        // Otherwise the result is available divided by value, rounded HALF_EVEN at the scale of
        // the available amount, multiplied by PERCENT_FACTOR and truncated to Int. It measures the
        // share still available, not the share spent.
        return availableAmount()
            .divide(valueAmount, RoundingMode.HALF_EVEN)
            .multiply(CurrencyFormat.PERCENT_FACTOR)
            .toInt()
    }

    fun availableAmount(): BigDecimal {
        // Both amounts default to zero when null, and the result goes negative when balance
        // exceeds calculated.
        val available = this.calculated?.let { CurrencyFormat.centsToDollars(it) } ?: BigDecimal.ZERO
        val deducted = this.balance?.let { CurrencyFormat.centsToDollars(it) } ?: BigDecimal.ZERO
        return available - deducted
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AtmLimit) return false

        if (controlType != other.controlType) return false
        if (type != other.type) return false
        if (value != other.value) return false
        if (calculated != other.calculated) return false
        if (currentMax != other.currentMax) return false
        if (increasedMax != other.increasedMax) return false
        if (increasesLeft != other.increasesLeft) return false
        if (balance != other.balance) return false
        if (balanceResetTime != other.balanceResetTime) return false
        if (increaseExpirationTime != other.increaseExpirationTime) return false

        return true
    }

    /**
     * Nullable ints hash as their value or as 0, so null and 0 collide here while equals still
     * tells them apart.
     */
    override fun hashCode(): Int {
        var result = controlType.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (value ?: 0)
        result = 31 * result + (calculated ?: 0)
        result = 31 * result + (currentMax ?: 0)
        result = 31 * result + (increasedMax ?: 0)
        result = 31 * result + increasesLeft
        result = 31 * result + (balance ?: 0)
        result = 31 * result + (balanceResetTime?.hashCode() ?: 0)
        result = 31 * result + (increaseExpirationTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AtmLimit(controlType=$controlType, " +
        "type=$type, " +
        "value=$value, " +
        "calculated=$calculated, " +
        "currentMax=$currentMax, " +
        "increasedMax=$increasedMax, " +
        "increasesLeft=$increasesLeft, " +
        "balance=$balance, " +
        "balanceResetTime=$balanceResetTime, " +
        "increaseExpirationTime=$increaseExpirationTime)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(controlType)
        dest.writeString(type)
        // Each nullable Int is written as 1 followed by the value, or as 0 alone. increasesLeft is
        // non-null and is written without a flag.
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
        if (calculated == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(calculated)
        }
        if (currentMax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentMax)
        }
        if (increasedMax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(increasedMax)
        }
        dest.writeInt(increasesLeft)
        if (balance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(balance)
        }
        dest.writeString(balanceResetTime)
        dest.writeString(increaseExpirationTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AtmLimit> = DispatchParcelCreator(23) as Parcelable.Creator<AtmLimit>

        @JvmField
        val EMPTY = AtmLimit("", "", 0, 0, 0, 0, 0, 0, null, null)

        /**
         * Copies every field of limit except value, which is replaced and may be null.
         */
        @JvmStatic
        fun withValue(limit: AtmLimit, value: Int?): AtmLimit = AtmLimit(
            controlType = limit.controlType,
            type = limit.type,
            value = value,
            calculated = limit.calculated,
            currentMax = limit.currentMax,
            increasedMax = limit.increasedMax,
            increasesLeft = limit.increasesLeft,
            balance = limit.balance,
            balanceResetTime = limit.balanceResetTime,
            increaseExpirationTime = limit.increaseExpirationTime,
        )
    }
}
