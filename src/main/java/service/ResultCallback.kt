package service

import android.os.Binder
import completion.CompletionSource

/** Binder handed to a remote service, which answers through it; the answer completes [completion]. */
class ResultCallback(private val kind: Int, private val completion: CompletionSource) : Binder()
