package app.statements.ui

/**
 * The key a screen shows its dialogs and receives their results under: the class name of the
 * activity or fragment, so each screen's dialogs stay apart.
 */
object FragmentRequestKey {
    @JvmStatic
    fun keyFor(owner: Any): String = owner.javaClass.name

    @JvmStatic
    fun of(owner: Any): String = keyFor(owner)

    @JvmStatic
    fun create(owner: Any): String = keyFor(owner)

    @JvmStatic
    fun forFragment(owner: Any): String = keyFor(owner)

    @JvmStatic
    fun createTag(owner: Any): String = keyFor(owner)
}

/** This fragment's dialog request key ([FragmentRequestKey.keyFor]). */
fun androidx.fragment.app.Fragment.requestKey(): String = FragmentRequestKey.keyFor(this)
