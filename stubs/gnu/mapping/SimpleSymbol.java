// Stand-in for Kawa's gnu.mapping.SimpleSymbol (Kawa 1.x is served by no registry): a symbol that
// readResolve interns, so that one name is one object.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
    private static final Map<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

    public SimpleSymbol(String name) {
        super(name);
    }

    /** The one interned symbol of this name: this one, if it is the first. */
    public Object readResolve() {
        return interned.computeIfAbsent(name, key -> this);
    }
}
