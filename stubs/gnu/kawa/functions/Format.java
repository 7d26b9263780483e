// Stand-in for Kawa's gnu.kawa.functions.Format (Kawa 1.x is served by no registry): Scheme's format,
// with the ~A directive that this app uses.
package gnu.kawa.functions;

public class Format {
    /** Replaces each ~A in the format, in turn, with the display form of the next argument. */
    public static String formatToString(int column, String format, Object[] args) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            if (format.startsWith("~A", i)) {
                out.append(args[next++]);
                i++;
            } else {
                out.append(format.charAt(i));
            }
        }
        return out.toString();
    }
}
