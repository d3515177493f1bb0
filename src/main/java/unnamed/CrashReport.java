/*
 * Immutable record of one memory-error report: which allocator caught it, what kind of error it
 * was, and the captured Sample. Both nested enums carry fixed integer codes and map a code back to
 * a constant with fromCode.
 */
package unnamed;

public final class CrashReport {
   public final AllocatorType type;
   public final ErrorKind kind;
   public final Sample report;

   public CrashReport(AllocatorType type, ErrorKind kind, Sample report) {
      this.type = type;
      this.kind = kind;
      this.report = report;
   }

   public static enum ErrorKind {
      UNKNOWN(0),
      USE_AFTER_FREE(1),
      DOUBLE_FREE(2),
      INVALID_FREE(3),
      BUFFER_OVERFLOW(4),
      BUFFER_UNDERFLOW(5);

      public final int code;

      private ErrorKind(int code) {
         this.code = code;
      }

      /**
       * Builds a fresh array in declaration order on every call, so callers may change it freely.
       */
      public static ErrorKind[] valuesArray() {
         return new ErrorKind[]{UNKNOWN, USE_AFTER_FREE, DOUBLE_FREE, INVALID_FREE, BUFFER_OVERFLOW, BUFFER_UNDERFLOW};
      }

      /**
       * Linear scan over values(). Code 4 yields BUFFER_OVERFLOW, while a code that matches no
       * constant, such as 9, yields UNKNOWN instead of throwing.
       */
      public static ErrorKind fromCode(int code) {
         for (ErrorKind element : values()) {
            if (element.code == code) {
               return element;
            }
         }

         return UNKNOWN;
      }
   }

   public static enum AllocatorType {
      GWP_ASAN(0),
      SCUDO(1);

      public final int code;

      private AllocatorType(int code) {
         this.code = code;
      }

      public static AllocatorType[] valuesArray() {
         return new AllocatorType[]{GWP_ASAN, SCUDO};
      }

      /**
       * Unmatched codes fall back to GWP_ASAN, so an unknown code cannot be told apart from code
       * 0.
       */
      public static AllocatorType fromCode(int code) {
         for (AllocatorType element : values()) {
            if (element.code == code) {
               return element;
            }
         }

         return GWP_ASAN;
      }
   }
}
