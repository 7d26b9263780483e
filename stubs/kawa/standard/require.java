// Stand-in for Kawa's kawa.standard.require (Kawa 1.x is served by no registry): finds a module's
// instance by class name.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
    /** The registered instance of the module, made and registered on first use. */
    public static Object find(String className) throws Throwable {
        Object module = ModuleInfo.find(className);
        if (module == null) {
            module = Class.forName(className).getDeclaredConstructor().newInstance();
            ModuleInfo.register(module);
        }
        return module;
    }
}
