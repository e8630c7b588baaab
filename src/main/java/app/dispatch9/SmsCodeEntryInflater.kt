/*
 * Inflates the sms_code_entry layout and binds it, in the shape of a binding inflate function.
 */
package app.dispatch9

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alleria.onboarding.base.api.R
import com.alleria.onboarding.base.api.databinding.SmsCodeEntryBinding

object SmsCodeEntryInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SmsCodeEntryBinding> {
    override fun invoke(inflater: LayoutInflater, viewParent: ViewGroup?, isAttachedToRoot: Boolean): SmsCodeEntryBinding {
        // Inflates the view unattached and adds it by hand when asked; a null parent with
        // isAttachedToRoot true throws through !!.
        val rootView = inflater.inflate(R.layout.sms_code_entry, viewParent, false)

        if(isAttachedToRoot) {
            viewParent!!.addView(rootView)
        }

        return SmsCodeEntryBinding.bind(rootView)
    }
}
