// Stand-in for Zendesk UI's zendesk.ui.android.conversation.form.DisplayedField (ui-android is not served): a form field's id and shown value.
package zendesk.ui.android.conversation.form

data class DisplayedField(val fieldId: Int, val fieldValue: String)
