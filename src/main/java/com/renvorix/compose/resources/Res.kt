/*
 * Res groups resource kinds under nested objects and resolves a relative path by prefixing the
 * module's resource folder, so "files/a.txt" becomes
 * "composeResources/com.renvorix.compose.resources/files/a.txt" before the Compose resource
 * library resolves or reads it.
 */
package com.renvorix.compose.resources

import java.net.URISyntaxException

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
    object drawable

    object font

    object string

    object plurals

    object array

    @Throws(URISyntaxException::class)
    fun getUri(path: String): String = getResourceUri("composeResources/com.renvorix.compose.resources/$path")

    suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/com.renvorix.compose.resources/$path")
}
