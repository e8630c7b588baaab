// Stand-in for the Forage SDK's PIN field (com.joinforage:forage-android is not served by Maven Central): a plain text field.
package com.joinforage.forage.android

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class ForagePINEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs)
