package com.alleria.signature.impl

/**
 * An event of the signature screen, handled by handleSignatureEvent. The pad's change event
 * (HandlePadChange, a PadEvent) and the buttons' actions are events of this one type.
 */
internal typealias SignatureEvent = PadEvent

/** The buttons' name for the same event type. */
internal typealias SignatureAction = PadEvent

/** Asks for the terms of service URL. */
internal object FetchTerms : PadEvent

/** The screen's cancel button. */
internal object BackClickedAction : PadEvent
