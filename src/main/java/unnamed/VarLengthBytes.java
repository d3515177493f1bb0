/*
 * Encodes a long as big-endian bytes, using either the fewest bytes its value needs or a length
 * the caller gives.
 */
package unnamed;

public abstract class VarLengthBytes {
   public static final byte[] toMinimalBytes(long value, Integer minLength) {
      int length;
      // A positive minLength sets the length outright, even when it is too short: 300 with
      // minLength 1 keeps only the low byte 0x2C.
      if (minLength != null && minLength > 0) {
         length = minLength;
      } else if (0L <= value && value < 256L) {
         length = 1;
      } else if (256L <= value && value < 65536L) {
         length = 2;
      } else if (65536L <= value && value < 16777216L) {
         length = 3;
      } else if (16777216L <= value && value < 4294967296L) {
         length = 4;
      } else if (4294967296L <= value && value < 1099511627776L) {
         length = 5;
      } else if (1099511627776L <= value && value < 281474976710656L) {
         length = 6;
      } else if (281474976710656L <= value && value < 72057594037927936L) {
         length = 7;
      } else {
         // Negative values land here and use all 8 bytes in two's complement, so -1 yields eight
         // 0xFF bytes.
         length = 8;
      }

      byte[] bytes = new byte[length];

      // big-endian, most significant byte first
      for(int i = 0; i < length; ++i) {
         // Byte i takes the 8 bits starting at bit (length-1-i)*8; for 300 with length 2, that
         // gives 0x01 and then 0x2C.
         bytes[i] = (byte)((int)(value >> (length - 1 - i) * 8 & 255L));
      }

      return bytes;
   }
}
