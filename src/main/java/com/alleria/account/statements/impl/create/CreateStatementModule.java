/*
 * Final class with no members, so it holds no state or bindings.
 */
package com.alleria.account.statements.impl.create;

public final class CreateStatementModule {
}
