package ms.bz.bd.c.Pgl;

import java.lang.reflect.Method;

final class z extends pblz.pgla {
    // Resolves a class and one of its public no-arg static methods by name and returns the method's Long result.
    @Override
    public final Object lookup(Object obj, String str) {
        try {
            String className = (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "1114f0", new byte[]{35, 60, 79, 14, 91, 62, 38, 21, 100, 101, 46, 48, 71, 14, 84, 40, 48, 3, 101, 103, 110, 32, 71, 78, 74, 40, 32, 94, 109, 104, 110, 30, 113, 98});
            String methodName = (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "957256", new byte[]{41});
            // getMethod finds only public methods with no parameters. A missing class or method,
            // an invocation failure, or a non-Long result failing the cast is caught below and
            // returned as null.
            Method method = Class.forName(className).getMethod(methodName, new Class[0]);
            if (method != null) {
                return (Long) method.invoke(null, new Object[0]);
            }
            return null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public z() {}
}
