/*
 * Parcelable sealed root for transaction list rows, so a when over its subclasses is exhaustive.
 */
package com.alleria.ewa.core.api.model

import android.os.Parcelable

sealed class EwaTransactionItem : Parcelable
