/*
 * Suspending adapter that reads the bytes of a named resource through AppResources.readBytes.
 */
package com.dradebex.cim.pages.chat.sheets

import unnamed.AppResources

class ReadBytesReference(
    private val resources: AppResources
) : suspend (String) -> ByteArray {
    override suspend fun invoke(s: String): ByteArray = resources.readBytes(s)

}
