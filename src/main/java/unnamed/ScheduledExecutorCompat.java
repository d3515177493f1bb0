/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy once, when the class loads, and
 * caches the Method. trySetRemoveOnCancelPolicy then invokes it with true on a matching executor
 * and reports whether that worked.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 通过反射在可用时启用“取消时移除”策略。
 */
public abstract class ScheduledExecutorCompat {
    /**
     * This is null when the lookup threw; every later call then returns false without trying the
     * lookup again.
     */
    public static final Method setRemoveOnCancelPolicyMethod = setRemoveOnCancelPolicy();

    private static Method setRemoveOnCancelPolicy() {
        try {
            Class[] parameterTypes = new Class[1];
            parameterTypes[0] = Boolean.TYPE;
            return ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", parameterTypes);
        } catch (Throwable e) {
            return null;
        }
    }

    public static final boolean trySetRemoveOnCancelPolicy(Executor executor) {
        try {
            // Any other Executor type, and a null executor, yields false.
            ScheduledThreadPoolExecutor scheduledExecutor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            if (scheduledExecutor == null || setRemoveOnCancelPolicyMethod == null) {
                return false;
            }
            Method method = setRemoveOnCancelPolicyMethod;
            Object[] args = new Object[1];
            args[0] = Boolean.TRUE;
            // Any throwable raised during the call is swallowed and reported as false.
            method.invoke(scheduledExecutor, args);
            return true;
        } catch (Throwable e) {
        }
        return false;
    }
}
