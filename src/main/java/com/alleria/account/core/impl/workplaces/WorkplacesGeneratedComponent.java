/*
 * Empty interface with no members, so implementing it requires no methods.
 */
package com.alleria.account.core.impl.workplaces;

public interface WorkplacesGeneratedComponent {
}
