package unnamed

/**
 * The app's theme step, run by App before it builds its MaterialTheme from AppColor. AppColor's
 * fields are open for an app to overwrite here; this app keeps the kit's palette as it stands.
 */
object ThemeSupport {
    fun prepare() = Unit
}
