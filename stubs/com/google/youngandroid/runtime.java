// Stand-in for App Inventor's Scheme runtime module (served by no registry): the globals and
// procedures that compiled blocks call. Components are found by their symbol in the current
// form's environment, and arguments are coerced by type: text, number, boolean or any.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import kawa.standard.Scheme;

public class runtime implements Runnable {
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St;
    public static Object $Stthis$Mnform$St;
    public static Object $Stthe$Mnnull$Mnvalue$St;

    /** Numbers are equal by value, whatever their class; other values as equal? has them. */
    public static final Procedure yail$Mnequal$Qu = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            boolean equal = args[0] instanceof Number && args[1] instanceof Number
                    ? ((Number) args[0]).doubleValue() == ((Number) args[1]).doubleValue()
                    : IsEqual.apply(args[0], args[1]);
            return equal ? Boolean.TRUE : Boolean.FALSE;
        }
    };

    /** The module's body: a packaged app is not the REPL, and its null value is Java's null. */
    @Override
    public void run() {
        $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        $Stthe$Mnnull$Mnvalue$St = null;
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        environment("global$Mnvar$Mnenvironment").put(name, value);
        return null;
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
        Environment globals = environment("global$Mnvar$Mnenvironment");
        return globals.isBound(name) ? globals.get(name) : defaultValue;
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        environment("form$Mnenvironment").put(name, value);
    }

    /** Creates a component in its container at once, as the REPL does, then sets its properties. */
    public static Object addComponentWithinRepl(Symbol containerName, Object type, Symbol componentName,
            Object propertiesThunk) throws Throwable {
        Object component = Invoke.make.apply2(type, component(containerName));
        SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
        addToCurrentFormEnvironment(componentName, component);
        if (propertiesThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(propertiesThunk);
        }
        return null;
    }

    public static Object setAndCoerceProperty$Ex(Symbol componentName, Symbol property, Object value, Symbol type)
            throws Throwable {
        return method(componentName, property).apply1(coerce(value, type));
    }

    public static Object getProperty$1(Symbol componentName, Symbol property) throws Throwable {
        return method(componentName, property).apply0();
    }

    /** A failure inside the method reaches the caller as itself. */
    public static Object callComponentMethod(Symbol componentName, Symbol method, LList args, LList types)
            throws Throwable {
        return method(componentName, method).applyN(coerce(args, types));
    }

    public static Object callYailPrimitive(Procedure primitive, LList args, LList types, String name) throws Throwable {
        return primitive.applyN(coerce(args, types));
    }

    public static Object sanitizeComponentData(Object data) {
        // Text and numbers, all that this app's events give, are already block values.
        return data;
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    public static String getDisplayRepresentation(Object value) {
        return String.valueOf(value);
    }

    private static Environment environment(String field) throws Throwable {
        return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, field);
    }

    private static Object component(Symbol name) throws Throwable {
        return environment("form$Mnenvironment").get(name);
    }

    private static Procedure method(Symbol componentName, Symbol name) throws Throwable {
        return (Procedure) GetNamedPart.getNamedPart.apply2(component(componentName), name);
    }

    private static Object[] coerce(LList args, LList types) {
        Object[] values = args.toArray();
        Object rest = types;
        for (int i = 0; i < values.length; i++, rest = ((Pair) rest).getCdr()) {
            values[i] = coerce(values[i], ((Pair) rest).getCar());
        }
        return values;
    }

    private static Object coerce(Object value, Object type) {
        switch (type.toString()) {
            case "text":
                return String.valueOf(value);
            case "number":
                return value instanceof Number ? value : Double.valueOf(String.valueOf(value));
            case "boolean":
                return Boolean.valueOf(String.valueOf(value));
            default:
                return value;
        }
    }
}
