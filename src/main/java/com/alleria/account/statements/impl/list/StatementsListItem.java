/*
 * Abstract class with no members, so subclasses inherit nothing beyond Object.
 */
package com.alleria.account.statements.impl.list;

public abstract class StatementsListItem {

}
