/*
 * Declares a sealed parcelable base whose subclasses must stay in this package and module.
 */
package com.alleria.ewa.core.impl.main

import android.os.Parcelable

sealed class EwaCellElement : Parcelable
