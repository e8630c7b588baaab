package app.onboarding.flow

import android.webkit.WebResourceRequest

/** Persona navigation, carrying the requested url. */
data class ProcessPersonaUrl(val url: String?) : FlowEvent {
  /**
   * A null request or a request without a url yields a null url instead of throwing.
   */
  constructor(request: WebResourceRequest?) : this(request?.url?.toString())
}
