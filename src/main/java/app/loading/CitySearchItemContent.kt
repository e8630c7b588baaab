/*
 * Two fixed lazy-list item lambdas for the city search list: a header, and a thin divider that
 * spans the row.
 */
package app.loading

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.ShowThinDivider
import app.ui5.CitySearchListHeader

// Fixed items of the city search list
internal val citySearchHeaderItem: @Composable LazyItemScope.() -> Unit = {
    CitySearchListHeader()
}

/**
 * fillParentMaxWidth makes the column as wide as the lazy list, so the divider runs across the
 * whole row.
 */
internal val citySearchDividerItem: @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.fillParentMaxWidth()) {
        ShowThinDivider()
    }
}
