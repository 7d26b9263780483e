// Stand-in for Kawa's kawa.lib.lists (Kawa 1.x is served by no registry): cons, reverse and the
// car/cdr procedures.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;

public class lists extends ModuleBody {
    private static final lists module = new lists();
    // 4097 is (1 << 12) | 1: exactly one argument. Selector n - 1 is the number of cdrs taken
    // before the car, except for cdr itself.
    public static final ModuleMethod car = new ModuleMethod(module, 1, "car", 4097);
    public static final ModuleMethod cdr = new ModuleMethod(module, 2, "cdr", 4097);
    public static final ModuleMethod cadr = new ModuleMethod(module, 3, "cadr", 4097);
    public static final ModuleMethod caddr = new ModuleMethod(module, 4, "caddr", 4097);
    public static final ModuleMethod cadddr = new ModuleMethod(module, 5, "cadddr", 4097);

    public static Pair cons(Object car, Object cdr) {
        return Pair.make(car, cdr);
    }

    /** A new list with the elements in reverse order; the argument is left as it is. */
    public static LList reverse(LList list) {
        LList reversed = LList.Empty;
        for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
            reversed = Pair.make(((Pair) rest).getCar(), reversed);
        }
        return reversed;
    }

    @Override
    public Object apply1(ModuleMethod method, Object list) throws Throwable {
        if (method == cdr) {
            return ((Pair) list).getCdr();
        }
        Object rest = list;
        for (int i = 2; i < method.selector; i++) {
            rest = ((Pair) rest).getCdr();
        }
        return ((Pair) rest).getCar();
    }
}
