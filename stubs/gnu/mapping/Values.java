// Stand-in for Kawa's gnu.mapping.Values (Kawa 1.x is served by no registry): multiple values, of
// which this app only makes the empty one.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
    public static final Values empty = new Values();

    /** Writes a value to the consumer; the empty Values writes nothing. */
    public static void writeValues(Object value, Consumer out) {
        if (!(value instanceof Values)) {
            out.writeObject(value);
        }
    }
}
