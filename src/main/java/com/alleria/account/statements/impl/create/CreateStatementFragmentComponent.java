/*
 * Empty interface that the create fragment's component is cast to before it is cast to
 * FeatureComponent.
 */
package com.alleria.account.statements.impl.create;

public interface CreateStatementFragmentComponent {
}
