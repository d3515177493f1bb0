/*
 * A resource qualifier identified only by its region string: equals needs the exact same class and
 * an equal region, and hashCode uses that region's hash.
 */
package unnamed

import org.jetbrains.compose.resources.Qualifier

class RegionQualifier(val region: String) : Qualifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as RegionQualifier

        return region == other.region
    }

    override fun hashCode(): Int {
        return region.hashCode()
    }

    override fun toString(): String {
        return "RegionQualifier(region='$region')"
    }
}
