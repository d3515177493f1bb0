/*
 * Each call forwards the resource path straight to the held resources and returns its bytes, and
 * any exception it throws reaches the caller.
 */
package com.dradebex.cim.pages.home.sheets

import unnamed.AppResources

/** Suspending function reference to [AppResources.readBytes]. */
class ReadBytesReference(
    private val resources: AppResources
) : suspend (String) -> ByteArray {
    override suspend fun invoke(resourcePath: String): ByteArray {
        return resources.readBytes(resourcePath)
    }
}
