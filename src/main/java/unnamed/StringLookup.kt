package unnamed

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

/** The string for the current locale. */
suspend fun StringResource.read(): String = getString(this)

/** The string for the current locale with each %N$s / %N$d replaced by the N-th argument. */
suspend fun StringResource.format(vararg formatArgs: Any): String = getString(this, *formatArgs)

// The names the screens and view models call; each reads through readResource / formatResource
// (ResourceStrings.kt), so they block the calling thread until the string is read.

object ResourceStrings {
    fun readResource(resource: StringResource): String = unnamed.readResource(resource)

    fun formatResource(resource: StringResource, vararg formatArgs: Any): String =
        unnamed.formatResource(resource, *formatArgs)
}

fun StringResource.readResource(): String = readResource(this)

fun resolveString(resource: StringResource): String = readResource(resource)

fun resString(resource: StringResource): String = readResource(resource)

fun loadString(resource: StringResource): String = readResource(resource)

fun getStringSync(resource: StringResource): String = readResource(resource)

fun resourceString(resource: StringResource): String = readResource(resource)

fun resolve(resource: StringResource): String = readResource(resource)

@JvmName("resolveReceiver")
fun StringResource.resolve(): String = readResource(this)

fun StringResource.readStr(): String = readResource(this)

fun StringResource.awaitString(): String = readResource(this)

fun StringResource.formatResource(vararg formatArgs: Any): String = unnamed.formatResource(this, *formatArgs)

fun string(resource: StringResource): String = readResource(resource)

fun resolveFormattedString(resource: StringResource, vararg formatArgs: Any): String = formatResource(resource, *formatArgs)

fun getString(resource: StringResource, vararg formatArgs: Any): String = formatResource(resource, *formatArgs)

fun formatString(resource: StringResource, vararg formatArgs: Any): String = formatResource(resource, *formatArgs)

fun format(resource: StringResource, vararg formatArgs: Any): String = formatResource(resource, *formatArgs)

@Composable
fun stringResource(resource: StringResource, vararg formatArgs: Any): String =
    org.jetbrains.compose.resources.stringResource(resource, *formatArgs)

@Composable
fun formattedStringResource(resource: StringResource, vararg formatArgs: Any): String =
    stringResource(resource, *formatArgs)

@Composable
fun StringResource.get(): String = stringResource(this)

val StringResource.str: String
    @Composable get() = stringResource(this)

@Composable
fun localizedString(resource: StringResource): String = stringResource(resource)

object ResourceFormatter {
    @Composable
    fun format(resource: StringResource, vararg formatArgs: Any): String = stringResource(resource, *formatArgs)
}

object StringLoader {
    @Composable
    fun load(resource: StringResource): String = stringResource(resource)
}

/** Strings reached as entries, read in a composable through [localized]. */
enum class StringX(private val resource: StringResource) {
    HomeFuncCreate(Res.string.home_func_create),
    TextSave(Res.string.textSave);

    val localized: String
        @Composable get() = stringResource(resource)
}

/** The Sentry DSN of the keys file, under the name AppViewModel imports. */
val Res.string.SENTRY_DSN: StringResource get() = sentryDsn
