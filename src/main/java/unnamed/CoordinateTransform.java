/*
 * Converts longitude/latitude pairs among the WGS-84, GCJ-02 and BD-09 coordinate systems and
 * returns each result as a new {lng, lat} array. GCJ-02 is the hub: the two BD-09 conversions to
 * and from WGS-84 go through it in two steps. The WGS-84 and GCJ-02 conversions compute a shift
 * from the transformLat and transformLng polynomials around a reference point. BD-09 is reached
 * through a fixed offset plus a small polar correction. The object holds no state.
 */
package unnamed;

public final class CoordinateTransform {
   public static final CoordinateTransform INSTANCE = new CoordinateTransform();

   public final boolean isOutOfChina(double lng, double lat) {
      // Rectangle test on raw degrees: true when the point lies outside longitude 72.004 to
      // 137.8347 or latitude 0.8293 to 55.8271. For example, (0, 0) is outside because 0 < 72.004.
      // Points exactly on an edge count as inside.
      return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
   }

   public final double[] bd09ToGcj02(double lng, double lat) {
      // Removes the fixed BD-09 offset first; unlike the WGS-84 conversions, this method never
      // checks isOutOfChina.
      double x = lng - 0.0065;
      double y = lat - 0.006;
      // 52.35987755982988 is pi * 3000 / 180
      double radius = Math.sqrt(x * x + y * y) - Math.sin(y * 52.35987755982988) * 2.0E-5;
      // The radius and the angle each get a small correction that depends on the other axis, and
      // the result is rebuilt from polar form.
      double theta = Math.atan2(y, x) - Math.cos(x * 52.35987755982988) * 3.0E-6;
      return new double[]{Math.cos(theta) * radius, radius * Math.sin(theta)};
   }

   public final double[] bd09ToWgs84(double lng, double lat) {
      double[] gcj = this.bd09ToGcj02(lng, lat);
      return this.gcj02ToWgs84(gcj[0], gcj[1]);
   }

   public final double[] gcj02ToBd09(double lng, double lat) {
      // Mirror of bd09ToGcj02: the corrections are added instead of subtracted, and the fixed
      // offset is applied last.
      double radius = Math.sqrt(lng * lng + lat * lat) + Math.sin(lat * 52.35987755982988) * 2.0E-5;
      double theta = Math.atan2(lat, lng) + Math.cos(lng * 52.35987755982988) * 3.0E-6;
      return new double[]{Math.cos(theta) * radius + 0.0065, radius * Math.sin(theta) + 0.006};
   }

   public final double[] gcj02ToWgs84(double lng, double lat) {
      // Points outside the rectangle are returned as given, and no shift is applied.
      if (this.isOutOfChina(lng, lat)) {
         return new double[]{lng, lat};
      } else {
         double dLng = lng - 105.0;
         double dLat = lat - 35.0;
         double latOffset = this.transformLat(dLng, dLat);
         double lngOffset = this.transformLng(dLng, dLat);
         double radLat = lat / 180.0 * 3.141592653589793;
         double sinLat = Math.sin(radLat);
         double magic = 1 - 0.006693421622965943 * sinLat * sinLat;
         double sqrtMagic = Math.sqrt(magic);
         // Divides the longitude shift by a term that contains cos(latitude), so the same
         // polynomial value moves the longitude further at higher latitudes.
         lngOffset = lngOffset * 180.0 / (6378245.0 / sqrtMagic * Math.cos(radLat) * 3.141592653589793);
         // lng * 2 - (lng + offset) equals lng - offset. It subtracts the shift that wgs84ToGcj02
         // would add, but evaluated at this GCJ-02 point instead of the unknown WGS-84 one, so the
         // inverse takes a single step.
         return new double[]{lng * 2 - (lng + lngOffset), lat * 2 - (lat + latOffset * 180.0 / (6335552.717000426 / (magic * sqrtMagic) * 3.141592653589793))};
      }
   }

   public final double transformLat(double x, double y) {
      double doubleX = 2 * x;
      // Both polynomials take offsets from the reference point (105, 35) supplied by the callers;
      // for input (116.4, 39.9) they receive x = 11.4 and y = 4.9. Math.abs keeps the square root
      // defined west of 105, where x is negative.
      double result = -100.0 + doubleX + 3 * y + y * 0.2 * y + 0.1 * x * y + Math.sqrt(Math.abs(x)) * 0.2;
      result += (Math.sin(6 * x * 3.141592653589793) * 20.0 + Math.sin(doubleX * 3.141592653589793) * 20.0) * 2 / 3;
      double yPi = y * 3.141592653589793;
      return result + (20.0 * Math.sin(yPi) + 40.0 * Math.sin(y / 3.0 * 3.141592653589793)) * 2 / 3
            + (160.0 * Math.sin(y / 12 * 3.141592653589793) + 320 * Math.sin(yPi / 30)) * 2 / 3;
   }

   public final double transformLng(double x, double y) {
      double tenthX = x * 0.1;
      double result = 300.0 + x + 2 * y + tenthX * x + tenthX * y + Math.sqrt(Math.abs(x)) * 0.1;
      double sinTerms = (Math.sin(6 * x * 3.141592653589793) * 20.0 + Math.sin(2 * x * 3.141592653589793) * 20.0) * 2;
      return result + sinTerms / 3
            + (20.0 * Math.sin(x * 3.141592653589793) + 40.0 * Math.sin(x / 3 * 3.141592653589793)) * 2 / 3
            + (150.0 * Math.sin(x / 12 * 3.141592653589793) + 300.0 * Math.sin(x / 30 * 3.141592653589793)) * 2 / 3;
   }

   public final double[] wgs84ToBd09(double lng, double lat) {
      double[] gcj = this.wgs84ToGcj02(lng, lat);
      return this.gcj02ToBd09(gcj[0], gcj[1]);
   }

   public final double[] wgs84ToGcj02(double lng, double lat) {
      // Same rectangle check as gcj02ToWgs84, so points outside it pass through unchanged in both
      // directions.
      if (this.isOutOfChina(lng, lat)) {
         return new double[]{lng, lat};
      } else {
         double dLng = lng - 105.0;
         double dLat = lat - 35.0;
         double latOffset = this.transformLat(dLng, dLat);
         double lngOffset = this.transformLng(dLng, dLat);
         double radLat = lat / 180.0 * 3.141592653589793;
         double sinLat = Math.sin(radLat);
         double magic = 1 - 0.006693421622965943 * sinLat * sinLat;
         double sqrtMagic = Math.sqrt(magic);
         // Adds the scaled shifts. The latitude divisor depends only on latitude, while the
         // longitude divisor also includes cos(latitude).
         return new double[]{lng + lngOffset * 180.0 / (6378245.0 / sqrtMagic * Math.cos(radLat) * 3.141592653589793),
               lat + latOffset * 180.0 / (6335552.717000426 / (magic * sqrtMagic) * 3.141592653589793)};
      }
   }
}
