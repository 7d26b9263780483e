// Stand-in for Kawa's gnu.mapping.WrongType (Kawa 1.x is served by no registry): an argument of the
// wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procedure, int argument, Object value) {
        super("argument " + argument + " of '" + procedure + "' has the wrong type: " + value, cause);
    }
}
