/*
 * Three function objects support choosing a workplace. One updates the bottom sheet values inside
 * a ValnoDexViewState. One fills a LazyListScope with an empty-state row, a loading row or one row
 * per workplace. One sets up navigation to the add-workplace coordinator activity. Each one keeps
 * its inputs as fields and does its work only when invoked.
 */
package app.valnodex

import androidx.compose.foundation.lazy.LazyListScope
import app.navigation.CoordinatorNavigationBuilder
import app.navigation.ResultLauncher
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorActivity
import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorInput

private class WorkplaceActions(
    private val selectedOption: String,
    private val showAdd: Boolean,
    private val headerRes: StringOrResValue.ResValue,
    private val showSaveCard: Boolean,
) : (ValnoDexViewState) -> ValnoDexViewState {
    /**
     * If there are no bottom sheet values, the view state is returned unchanged. Otherwise
     * options, header and title are kept, and only the selection, the two flags and headerRes are
     * replaced.
     */
    override fun invoke(
        viewState: ValnoDexViewState,
    ): ValnoDexViewState {
        val bottomSheetValues = viewState.bottomSheetValues

        return if (bottomSheetValues != null) {
            // indexOf gives -1 for a missing option, such as "C" in ["A","B"], and coerceAtLeast
            // turns that into 0. An empty options list also gives 0.
            val options = bottomSheetValues.options
            bottomSheetValues.copy(
                options = options,
                // Falls back to the first option when the selected one is not in the list
                selectedWorkplace = options.indexOf(selectedOption).coerceAtLeast(0),
                showAddWorkplace = showAdd,
                header = bottomSheetValues.header,
                title = bottomSheetValues.title,
                headerRes = headerRes,
                showSaveWorkplaceCard = showSaveCard,
            ).let { viewState.copy(bottomSheetValues = it) }
        } else viewState
    }

}

private class WorkplaceListContent(
    private val showEmptyState: Boolean,
    private val workplaces: List<String>,
    private val isLoading: Boolean,
    private val onWorkplaceClick: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope,
    ) {
        // The empty state is checked before loading, so an empty list with showEmptyState set
        // shows the empty row even while isLoading is true. An empty list with both flags false
        // shows no rows.
        if (showEmptyState && workplaces.isEmpty()) {
            scope.item { EmptyWorkplaces() }
        } else if (isLoading) {
            scope.item { WorkplacesLoading() }
        } else {
            // Each row is keyed by its workplace name, so duplicate names would give duplicate
            // keys, which Compose lazy lists reject.
            scope.items(
                count = workplaces.size,
                key = { index -> workplaces[index] },
            ) { index ->
                WorkplaceOption(
                    name = workplaces[index],
                    onClick = onWorkplaceClick,
                )
            }
        }
    }
}

private class AddWorkplaceNavigation(
    private val isFromOnboarding: Boolean,
    private val allowSkip: Boolean,
    private val flow: LocationSelectionFlow,
    private val resultLauncher: ResultLauncher,
) : (CoordinatorNavigationBuilder) -> Unit {
    override fun invoke(
        builder: CoordinatorNavigationBuilder,
    ) {
        // All four builder fields are set here. The input carries the onboarding, skip and flow
        // values, and the result comes back through resultLauncher.
        builder.activityClass = AddWorkplaceCoordinatorActivity::class.java
        builder.input = AddWorkplaceCoordinatorInput(isFromOnboarding, allowSkip, flow)
        builder.animationType = AnimationType.Present
        builder.resultLauncher = resultLauncher
    }
}
