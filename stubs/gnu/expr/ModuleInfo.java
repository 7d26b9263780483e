// Stand-in for Kawa's gnu.expr.ModuleInfo (Kawa 1.x is served by no registry): the module
// instances in use, by class name.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
    private static final Map<String, Object> instances = new ConcurrentHashMap<>();

    public static void register(Object instance) {
        instances.put(instance.getClass().getName(), instance);
    }

    /** The registered instance of that class, or null. */
    public static Object find(String className) {
        return instances.get(className);
    }
}
