package app.features

/**
 * The navigator the coordinator injectors hand out by kind (kind 2: the monetary input pad). The
 * pad reports its output under [resultKey], which the coordinators listen on.
 */
class FeatureNavigator(@JvmField val kind: Int) {

    /** The key the monetary input pad (GarreVoPadFragment) sends its output under. */
    val resultKey: String get() = "MONETARY_INPUT_KEY"
}
