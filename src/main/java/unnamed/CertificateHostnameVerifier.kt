package unnamed

import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

internal object CertificateHostnameVerifier : HostnameVerifier {
  /** Returns the IP address names followed by the DNS names listed in the certificate. */
  fun allSubjectAltNames(certificate: X509Certificate): List<String> =
    getSubjectAltNamesOfType(certificate, ALT_IPA_NAME) + getSubjectAltNamesOfType(certificate, ALT_DNS_NAME)

  /**
   * 验证主机名是否与证书匹配
   *
   * @param hostname 要验证的主机名
   * @return 如果主机名匹配证书，则返回 true，否则返回 false；非 ASCII 主机名总是返回 false
   */
  override fun verify(hostname: String, session: SSLSession): Boolean =
    hostname.isAscii && try {
      // Only the first peer certificate, the leaf, is checked.
      verifyHostname(hostname, session.peerCertificates[0] as X509Certificate)
    } catch (_: SSLException) {
      // Failures such as an unverified peer count as a mismatch instead of propagating.
      false
    }

  /**
   * 验证证书是否匹配主机名。如果hostname是IP地址格式，则验证IP地址，否则验证DNS名称。
   *
   * @param hostname 要验证的主机名，可以是IP地址或DNS名称。
   * @param certificate 要验证的证书。
   * @return 如果证书匹配主机名，则返回true，否则返回false。
   */
  fun verifyHostname(hostname: String, certificate: X509Certificate) = if (hostname.isIpAddress) {
    verifyIpAddress(hostname, certificate)
  } else {
    verifyDnsName(hostname, certificate)
  }

  /**
   * 验证 IP 地址是否与证书匹配。
   *
   * 注意：
   * - 如果证书没有引用 IP 地址的扩展，则永远不会验证成功。
   *
   * @param hostname IP 地址字符串。
   * @param certificate 要验证的证书。
   * @return 如果 IP 地址与证书匹配，则返回 true，否则返回 false。
   */
  fun verifyIpAddress(hostname: String, certificate: X509Certificate): Boolean {
    // Both sides go through canonicalize so they are compared in the same form.
    val hostname = hostname.canonicalize()

    getSubjectAltNamesOfType(certificate, ALT_IPA_NAME).forEach {
      if (hostname == it.canonicalize()) {
        return true
      }
    }

    return false
  }

  fun verifyDnsName(hostname: String, certificate: X509Certificate): Boolean {
    // Basic checking of the server hostname
    val asciiHostname = hostname.toLowerAscii()

    // The hostname is already lowered here. matchesDnsName lowers only the pattern, so direct
    // callers must lower the hostname themselves.
    getSubjectAltNamesOfType(certificate, ALT_DNS_NAME).forEach {
      if (matchesDnsName(asciiHostname, it)) {
        return true
      }
    }

    return false
  }

  /**
   * Returns true if [hostname] matches [pattern].
   *
   * 1. Allow wildcards in patterns using the *.example.com syntax; the wildcard covers a single leftmost label.
   *
   * 2. Both names are compared with a trailing . character appended when missing.
   */
  fun matchesDnsName(hostname: String?, pattern: String?): Boolean {
    // Basic sanity checks

    // Empty patterns are never valid.
    if (pattern.isNullOrEmpty() || pattern.startsWith(".") || pattern.endsWith("..")) {
      return false
    }

    // Empty hostnames are never valid.
    if (hostname.isNullOrEmpty() || hostname.startsWith(".") || hostname.endsWith("..")) {
      return false
    }

    // Append a trailing dot so both names end the same way.
    val normalizedHostname = if (hostname.endsWith(".")) hostname else "$hostname."
    val normalizedPattern = if (pattern.endsWith(".")) pattern else "$pattern."

    val pattern = normalizedPattern.toLowerAscii()

    // Exact match (case-insensitive).
    if (!pattern.contains("*")) {
      return normalizedHostname == pattern
    }

    // Wildcard match.
    if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1) {
      // Only one wildcard is allowed, and it must be the whole leftmost label: "*.example.com."
      // passes, "f*.example.com." and "*.*.com." fail.
      return false
    }

    // Check whether the hostname is too short to match the pattern.
    if (normalizedHostname.length < pattern.length) {
      // Also keeps the wildcard from matching the bare domain: "example.com." (12 chars) against
      // "*.example.com." (14 chars).
      return false
    }

    if ("*." == pattern) {
      // A bare "*." would let the wildcard match any single-label name.
      return false
    }

    // Pattern will be ".example.com.".
    val suffix = pattern.substring(1)

    if (!normalizedHostname.endsWith(suffix)) {
      return false
    }

    // Check that the first label of the hostname doesn't have any dots.
    val suffixStartIndexInHostname = normalizedHostname.length - suffix.length

    return suffixStartIndexInHostname <= 0 || normalizedHostname.lastIndexOf('.', suffixStartIndexInHostname - 1) == -1
  }

  /** Returns the subject alternative names with the specified type from the certificate. */
  fun getSubjectAltNamesOfType(certificate: X509Certificate, type: Int) = (try {
    // Returns null when the certificate has no such extension. That case, and a parse failure,
    // both yield no names, so matching fails instead of throwing.
    certificate.subjectAlternativeNames
  } catch (_: CertificateParsingException) {
    null
  } ?: emptyList()).mapNotNull {
    // Each entry is a [type, value] list. Short entries, other types and null values are skipped.
    if (it == null || it.size < 2) {
      null
    } else if (it[0] != type || it[1] == null) {
      null
    } else {
      it[1] as String
    }
  }

  /** Subject Alternative Name types. */
  private val ALT_DNS_NAME = 2

  private val ALT_IPA_NAME = 7

  fun String.toLowerAscii() = if (isAscii) lowercase(Locale.US) else this

  /**
   * Equal only when every char encodes as a single UTF-8 byte.
   */
  val String.isAscii get() = length == utf8Size().toInt()
}
