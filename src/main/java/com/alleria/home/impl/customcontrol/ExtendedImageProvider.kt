package com.alleria.home.impl.customcontrol

import androidx.core.content.FileProvider

/**
 * Passes 0 as the paths resource to FileProvider and adds no behaviour of its own.
 */
internal class ExtendedImageProvider : FileProvider(0)
