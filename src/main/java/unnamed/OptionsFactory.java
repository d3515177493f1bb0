/*
 * Static pass-through to PlatformOptionsFactory for building, formatting and providing a default
 * pattern for date-time values; it adds no logic of its own.
 */
package unnamed;

public abstract class OptionsFactory {
   /**
    * Every field, including utcOffsetSeconds, is forwarded as given; no range check happens here.
    */
   public static final SystemDateTime createOptions(int day, int month, final int hour, int minute, int second, int nanosecond, int utcOffsetSeconds) {
      return PlatformOptionsFactory.createOptions(day, month, hour, minute, second, nanosecond, utcOffsetSeconds);
   }

   public static final String formatOptions(SystemDateTime dateTime, DateFormatPattern format) {
      return PlatformOptionsFactory.formatOptions(dateTime, format);
   }

   public static final DateFormatPattern defaultOptions() {
      return PlatformOptionsFactory.defaultOptions();
   }
}
