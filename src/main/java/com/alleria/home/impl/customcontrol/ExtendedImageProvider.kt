package com.alleria.home.impl.customcontrol

import provider.IndexedProvider

/**
 * Passes 0 as the index to IndexedProvider and adds no behaviour of its own.
 */
internal class ExtendedImageProvider : IndexedProvider(0)
