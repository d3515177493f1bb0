/*
 * Stores and returns cookies keyed by URL; noCookieJar ignores saves and always loads an empty
 * list.
 */
package unnamed

import okhttp3.HttpUrl

interface CookieStore {
    fun saveCookies(url: HttpUrl, cookies: List<*>)
    fun loadCookies(url: HttpUrl): List<*>

    companion object {
        @JvmField
        val noCookieJar = object : CookieStore {
            override fun saveCookies(url: HttpUrl, cookies: List<*>) {}
            override fun loadCookies(url: HttpUrl): List<Any> = emptyList()
        }
    }
}
