// Stand-in for the Zendesk messaging SDK's PushResponsibility (the SDK is not served): who shows a push.
package zendesk.messaging.android.push

enum class PushResponsibility {
    MESSAGING_SHOULD_DISPLAY,
    MESSAGING_SHOULD_NOT_DISPLAY,
    NOT_FROM_MESSAGING,
}
