package velvelor

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Builds the view model with a SavedStateHandle seeded from the fragment arguments, so the url and
 * size keys can be read at construction.
 */
internal class VelveLorViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * The cast is unchecked; this factory only returns VelveLorViewModel whatever
     * class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return VelveLorViewModel(handle) as T
    }
}
