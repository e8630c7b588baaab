/*
 * Adds nothing to ViewStateMarker; it only names a subtype of it.
 */
package com.alleria.onboarding.claimaccount.impl.ssn;

import app.dialog.state.ViewStateMarker;

public interface SsnEntryContract extends ViewStateMarker
{
}
