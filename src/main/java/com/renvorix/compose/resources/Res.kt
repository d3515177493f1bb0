package com.renvorix.compose.resources

import java.net.URISyntaxException

import unnamed.ResourceLoader

object Res {
    object drawable

    object font

    object string

    object plurals

    object array

    @Throws(URISyntaxException::class)
    fun getUri(path: String): String = ResourceLoader.getResourceUri("composeResources/com.renvorix.compose.resources/$path")

    suspend fun readBytes(path: String): ByteArray = ResourceLoader.readResourceBytes("composeResources/com.renvorix.compose.resources/$path")
}
