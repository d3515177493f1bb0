/*
 * Holds two helpers: one resolves the charset of a possibly null media type, and the other narrows
 * the socket's TLS cipher suites to a configured list.
 */
package unnamed

import java.nio.charset.Charset

/**
 * A null receiver yields UTF-8 with null. An existing charset is kept. For text/plain with no
 * charset, the result is UTF-8 with a re-parsed "text/plain; charset=utf-8".
 */
internal fun MediaType?.parseMediaType(): Pair<Charset, MediaType?> {
    var charset = Charsets.UTF_8
    var contentType = this
    if (contentType != null) {
        var resolvedCharset = contentType.charset()
        if (resolvedCharset == null) {
            resolvedCharset = Charsets.UTF_8
            contentType = MediaType.parse("$contentType; charset=utf-8")
        }
        charset = resolvedCharset
    }
    return charset to contentType
}
internal fun TlsConfig.filterCipherSuites(socketEnabledCipherSuites: Array<String>): Array<String> {
    val cipherSuites = cipherSuites
    // With no configured suites, the socket's enabled suites pass through unchanged; otherwise
    // Util.intersect receives the configured list, the socket's list and the recommended Java
    // names.
    if (cipherSuites != null) {
        return Util.intersect(cipherSuites, socketEnabledCipherSuites, CipherSuites.RECOMMENDED.javaNames())
    } else {
        return socketEnabledCipherSuites
    }
}
