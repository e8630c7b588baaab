package app.parcel

import com.google.android.gms.tapandpay.firstparty.AccountInfo

/**
 * Wraps the account info read from a safe parcel.
 */
class AccountWrapper(val accountInfo: AccountInfo?)
