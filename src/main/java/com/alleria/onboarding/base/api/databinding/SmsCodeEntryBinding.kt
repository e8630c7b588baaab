package com.alleria.onboarding.base.api.databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

/**
 * Views of the sms_code_entry layout: its root and the code field.
 */
class SmsCodeEntryBinding private constructor(
    val root: FrameLayout,
    val smsCode: EditText,
) {
    companion object {
        /** Binds the views of an inflated sms_code_entry layout. */
        fun bind(rootView: View): SmsCodeEntryBinding =
            SmsCodeEntryBinding(rootView as FrameLayout, rootView.findViewById<EditText>(R.id.sms_code)!!)
    }
}
