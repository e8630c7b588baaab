/*
 * Action carrying the Location the view model removes through removeLocation.
 */
package com.alleria.account.core.impl.workplaces

import com.alleria.models.api.location.Location

data class HandleDeleteWorkplace(val workplace: Location) : WorkplacesAction
