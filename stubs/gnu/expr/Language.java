// Stand-in for Kawa's gnu.expr.Language (Kawa 1.x is served by no registry): the language in force.
package gnu.expr;

public abstract class Language {
    private static Language defaults;

    public static void setDefaults(Language language) {
        defaults = language;
    }
}
