/*
 * Declares no methods; the component is cast to this type during injection.
 */
package com.alleria.account.updatephone.impl.contactsupport;

public interface ContactSupportMarker {
}
