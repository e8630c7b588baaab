/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.alleria.account.updatephone.impl.contactsupport;

public final class ContactSupportHolder {
}
