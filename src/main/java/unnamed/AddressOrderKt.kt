/*
 * Reorders a list of addresses so the IPv6 entries lead. It splits the list by address family and
 * hands both groups to mergeLists, with the IPv6 group first.
 */
package unnamed

import java.net.Inet6Address
import java.net.InetAddress

fun sortIpv6First(addresses: List<InetAddress>): List<InetAddress> {
    if (addresses.size < 2) {
        return addresses
    }
    val (ipv6First, ipv4First) = addresses.partition { it is Inet6Address }
    // A list holding only one address family comes back unchanged.
    if (ipv6First.isEmpty() || ipv4First.isEmpty()) return addresses
    return mergeLists(ipv6First, ipv4First)
}
