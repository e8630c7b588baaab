/*
 * Wraps a create-statement output as an effect; CreateStatementFragment.handleEffect hands it to
 * sendOutput.
 */
package com.alleria.account.statements.impl.create

data class SendOutput(val output: CreateStatementOutput) : CreateStatementEffect
