/*
 * Final class with no members, so it carries neither state nor behavior.
 */
package com.alleria.account.core.impl.main;

public final class AccountCoordinatorComponent {
}
