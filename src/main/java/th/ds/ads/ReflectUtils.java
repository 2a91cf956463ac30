package th.ds.ads;

/**
 * Reflective access to the ad service's classes. Failures are thrown to the callers.
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    public static Class loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    /**
     * Null types and args mean no parameters.
     */
    public static Object invokeMethod(Class clazz, String methodName, Class[] types, Object target, Object[] args) throws Exception {
        return clazz.getMethod(methodName, types == null ? new Class[0] : types).invoke(target, args == null ? new Object[0] : args);
    }

    public static Object invokeStaticMethod(String className, String methodName, Class[] types, Object[] args) throws Exception {
        return invokeMethod(loadClass(className), methodName, types, null, args);
    }

    public static Object newInstance(String className, Class[] types, Object[] args) throws Exception {
        return loadClass(className).getConstructor(types).newInstance(args);
    }

    /**
     * Hands the activity class to the proxy through its method named {@code binding}.
     */
    public static void bindActivity(Object proxy, String binding, Class activityClass) throws Exception {
        invokeMethod(proxy.getClass(), binding, new Class[]{Class.class}, proxy, new Object[]{activityClass});
    }
}
