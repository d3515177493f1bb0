/*
 * Builds synthetic stack frames that mark a coroutine boundary, taking file name and line number
 * from a real throwable.
 */
package unnamed;

public abstract class CoroutineStackFrames {
   public static final String COROUTINE_SUFFIX;

   static {
      COROUTINE_SUFFIX = "_COROUTINE";
   }

   public static final StackTraceElement createFrame(Throwable throwable, String methodName) {
      return createStackTraceElement(throwable, methodName);
   }

   public static final StackTraceElement createStackTraceElement(Throwable throwable, String methodName) {
      // Requires at least one frame: a throwable with an empty stack trace, such as
      // ChildCancelledException, makes index 0 throw ArrayIndexOutOfBoundsException.
      StackTraceElement element = throwable.getStackTrace()[0];
      // For methodName "resume", the frame's class is "_COROUTINE.resume" and its method is "_".
      return new StackTraceElement(COROUTINE_SUFFIX + "." + methodName, "_", element.getFileName(), element.getLineNumber());
   }
}
