/*
 * Empty interface; HandlePrimaryButtonClick is one type that implements it.
 */
package com.alleria.account.statements.impl.create;

public interface CreateStatementEvent {
}
