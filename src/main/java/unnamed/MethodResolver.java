/*
 * Compiles a named signature within a session, plus a helper for calls that leave the name at its
 * default.
 */
package unnamed;

public interface MethodResolver {
   Runtime getSession();

   CompiledUnit compile(String signature, String name);

   abstract class Defaults {
      public static CompiledUnit compileWithDefaults(MethodResolver resolver, String signature, String name, int mask, Object marker) {
         // A non-null marker is rejected before compile is called.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: compile");
         }
         // Bit 2 of mask means the name was omitted: mask 2 calls compile(signature, null), while
         // mask 0 passes name through.
         return resolver.compile(signature, (mask & 2) != 0 ? null : name);
      }
   }
}
