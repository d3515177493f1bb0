package unnamed

/**
 * A point as latitude first, longitude second, in the coordinate system named beside it.
 */
data class LatLng(val lat: Double, val lng: Double)

/**
 * The three coordinate systems convertCoordinates converts between: GPS (WGS84), Amap (GCJ02)
 * and Baidu Map (BD09).
 */
enum class CoordSystem {
    WGS84,
    GCJ02,
    BD09,
}
