/*
 * Empty interface with no members.
 */
package com.alleria.account.statements.impl.list;

public interface StatementsListEvent {
}
