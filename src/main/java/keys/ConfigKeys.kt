package keys

/** Attribute keys read from config modules. */
object ConfigKeys {
    /** A module's own title, overriding the menu string. */
    @JvmStatic
    fun titleKey() = "title"
}
