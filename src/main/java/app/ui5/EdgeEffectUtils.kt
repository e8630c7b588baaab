package app.ui5

import android.os.Build
import android.widget.EdgeEffect
import app.drawing.EdgeEffectApi31
import app.drawing.FlingConstants
import app.reflect.builtins.KotlinToJavaMap
import app.reflect.descriptors.ClassDecl
import app.reflect.jvm.InternalClassName
import app.reflect.mapping.TypeMappingConfigs
import app.reflect.resolve.fqNameSafe
import app.unit.ScreenDensity
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToInt

object EdgeEffectUtils {

    /**
     * Lets the edge effect absorb [velocity] when the fling distance for that velocity does not
     * exceed the effect's current distance scaled by [deltaDistance].
     *
     * @return [velocity] when it was absorbed, otherwise 0.
     */
    fun absorbVelocity(
        edgeEffect: EdgeEffect,
        velocity: Float,
        deltaDistance: Float,
        density: ScreenDensity
    ): Float {
        // The density is scaled by fixed physical and friction factors, and the fling distance for
        // the velocity is computed from this value.
        val physicalCoefficient = (density.density * 386.0878f * 160.0f * 0.84f).toDouble()
        val magnitude = (abs(velocity) * 0.35f).toDouble()
        val base = FlingConstants.distanceScale * physicalCoefficient
        // This works on the velocity's absolute value. A zero velocity makes the log negative
        // infinity and the distance 0, so zero is always absorbed.
        val log = ln(magnitude / base)
        val flingDistance =
            (exp(FlingConstants.exponentNumerator / FlingConstants.exponentDenominator * log) * base).toFloat()
        val sdk = Build.VERSION.SDK_INT
        // Below API 31 the comparison bound is 0, so only a computed distance of 0 or less is
        // absorbed.
        return if (flingDistance <= (if (sdk >= 31) EdgeEffectApi31.distance(edgeEffect) else 0f) * deltaDistance) {
            val rounded = velocity.roundToInt()
            if (sdk >= 31) {
                edgeEffect.onAbsorb(rounded)
            } else if (edgeEffect.isFinished) {
                edgeEffect.onAbsorb(rounded)
            }
            velocity
        } else {
            0f
        }
    }

    /**
     * Returns the JVM internal name of the class followed by a dot and [s].
     */
    fun buildInternalName(classDescriptor: ClassDecl, s: String): String {
        // Classes with a mapped Java counterpart use that class's internal name. All others fall
        // back to the default type-mapping computation.
        return (classDescriptor.fqNameSafe.toUnsafe()
            .let { KotlinToJavaMap.mapToJava(it)?.let { classId -> InternalClassName.byClassId(classId).internalName } }
            ?: InternalNames.compute(classDescriptor, TypeMappingConfigs.DEFAULT))
            .let { "$it.$s" }
    }
}
