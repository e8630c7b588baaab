/*
 * Static helpers for navigation. getNavigatorName resolves a navigator's name from its
 * Navigator.Name annotation, first checking and then filling the navigatorNames map keyed by
 * class. newImageReader passes a new ImageReader to the B1_2 constructor.
 */
package app.ui5

import android.media.ImageReader
import androidx.navigation.Navigator
import com.google.android.gms.internal.measurement.B1_2

abstract class NavigatorUtils {
    companion object {
        const val DEFAULT_FORMAT = 0
        const val DEFAULT_USAGE = 0

        @JvmStatic
        fun newImageReader(
            width: Int,
            height: Int,
            format: Int,
            maxImages: Int
        ): B1_2 = B1_2(ImageReader.newInstance(width, height, format, maxImages))

        @JvmStatic
        fun getNavigatorName(
            navigatorClass: Class<out Navigator<*>>,
        ): String {
            val navigatorNames = W2.N_2.b
            var name = navigatorNames[navigatorClass]
            // On a miss, the annotation is read by reflection. A missing or empty value fails
            // require with IllegalArgumentException before anything is stored, so only non-empty
            // names are put into the map.
            if (name == null) {
                name = navigatorClass.getAnnotation(Navigator.Name::class.java)?.value
                require(!name.isNullOrEmpty()) {
                    "No @Navigator.Name annotation found for ${navigatorClass.simpleName}"
                }
                navigatorNames[navigatorClass] = name
            }
            return name!!
        }
    }
}
