/*
 * Turns a call on one of Screen1's ModuleMethod objects into a direct Java call. Kawa's ModuleBody
 * routes each call by argument count to apply0, apply1, apply2 or apply4, and each of these
 * switches on method.selector. A selector number means something only together with the arity:
 * selector 5 reaches a different lookupInFormEnvironment overload in apply1 than in apply2. Cases
 * that call through $main need that field set to the live Screen1 first, while static cases such
 * as the uuid and component-init thunks never touch it. Selectors no switch lists go to
 * ModuleBody's own handling.
 */
package valvadex.ai_medaliprof.esp32_allumer_4leds;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * The module frame of Screen1. Each ModuleMethod that Screen1's constructor creates hands its
 * calls here, and its selector, with the number of arguments, picks the Screen1 method or static
 * thunk that runs. Methods that return nothing give Values.empty.
 */
public class Screen1$frame extends ModuleBody {
    /**
     * Back-reference to the Screen1 instance. The event-handler and form-environment cases read
     * it, so a null here makes them throw NullPointerException.
     */
    Screen1 $main;

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        // Zero-argument entries: the globals' initial values, the per-component init and init-def
        // thunks, and the event handlers that take no arguments. PermissionGranted (selector 29)
        // takes one argument, so it sits in apply1 instead.
        switch (method.selector) {
            case 18:
                return Screen1.nullValue();
            case 19:
                // $define returns void, and Values.empty is Kawa's value for no result, so the
                // caller gets a definite object rather than null.
                $main.$define();
                return Values.empty;
            case 20:
                return Screen1.serviceUuid();
            case 21:
                return Screen1.txUuid();
            case 22:
                return Screen1.rxUuid();
            case 23:
                return Screen1.turnRedInitial();
            case 24:
                return Screen1.turnGreenInitial();
            case 25:
                return Screen1.turnYellowInitial();
            case 26:
                return Screen1.turnBlueInitial();
            case 27:
                return Screen1.formSettings();
            case 28:
                return $main.Screen1$Initialize();
            case 30:
                return Screen1.scannerInit();
            case 31:
                return Screen1.scannerInitDef();
            case 32:
                return $main.scanner$Click();
            case 33:
                return Screen1.stopInit();
            case 34:
                return Screen1.stopInitDef();
            case 35:
                return $main.stop$Click();
            case 36:
                return Screen1.connectInit();
            case 37:
                return Screen1.connectInitDef();
            case 38:
                return $main.connect$Click();
            case 39:
                return Screen1.disconnectInit();
            case 40:
                return Screen1.disconnectInitDef();
            case 41:
                return $main.disconnect$TouchUp();
            case 42:
                return $main.disconnect$TouchDown();
            case 43:
                return Screen1.statusInit();
            case 44:
                return Screen1.statusInitDef();
            case 45:
                return Screen1.horizontal2Init();
            case 46:
                return Screen1.horizontal2InitDef();
            case 47:
                return Screen1.label1Init();
            case 48:
                return Screen1.label1InitDef();
            case 49:
                return Screen1.horizontal4Init();
            case 50:
                return Screen1.horizontal4InitDef();
            case 51:
                return Screen1.redLedInit();
            case 52:
                return Screen1.redLedInitDef();
            case 53:
                return $main.control_red_led$Click();
            case 54:
                return Screen1.greenLedInit();
            case 55:
                return Screen1.greenLedInitDef();
            case 56:
                return $main.control_green_led$Click();
            case 57:
                return Screen1.yellowLedInit();
            case 58:
                return Screen1.yellowLedInitDef();
            case 59:
                return $main.control_yellow_led$Click();
            case 60:
                return Screen1.blueLedInit();
            case 61:
                return Screen1.blueLedInitDef();
            case 62:
                return $main.control_blue_led$Click();
            case 63:
                return $main.BluetoothLE1$Disconnected();
            case 64:
                return $main.BluetoothLE1$DeviceFound();
            case 65:
                return $main.BluetoothLE1$Connected();
            default:
                return super.apply0(method);
        }
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        // One-argument entries. onCreate and the form-environment lookups cast their argument, so
        // an argument of the wrong type fails here with ClassCastException rather than inside
        // Screen1.
        switch (method.selector) {
            case 1:
                return $main.getSimpleName(arg1);
            case 2:
                $main.onCreate((Bundle) arg1);
                return Values.empty;
            case 3:
                $main.androidLogForm(arg1);
                return Values.empty;
            case 5:
                return $main.lookupInFormEnvironment((Symbol) arg1);
            case 7:
                // Boxed to the shared Boolean constants rather than a new Boolean, because Scheme
                // truth tests compare identity with Boolean.FALSE, as the selector 16 case below
                // does.
                return $main.isBoundInFormEnvironment((Symbol) arg1) ? Boolean.TRUE : Boolean.FALSE;
            case 12:
                $main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 13:
                $main.sendError(arg1);
                return Values.empty;
            case 14:
                $main.processException(arg1);
                return Values.empty;
            case 29:
                return $main.Screen1$PermissionGranted(arg1);
            default:
                return super.apply1(method, arg1);
        }
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        // Two-argument entries. Selectors 4 and 8 bind a Symbol in the form environment and the
        // global-variable environment respectively, and 17 looks up a handler from a component
        // name and an event name.
        switch (method.selector) {
            case 4:
                $main.addToFormEnvironment((Symbol) arg1, arg2);
                return Values.empty;
            // lookup-in-form-environment with its optional default given.
            case 5:
                return $main.lookupInFormEnvironment((Symbol) arg1, arg2);
            case 8:
                $main.addToGlobalVarEnvironment((Symbol) arg1, arg2);
                return Values.empty;
            case 9:
                $main.addToEvents(arg1, arg2);
                return Values.empty;
            case 11:
                $main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 17:
                return $main.lookupHandler(arg1, arg2);
            default:
                return super.apply2(method, arg1, arg2);
        }
    }

    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (method.selector) {
            case 10:
                $main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 15:
                // Casts each argument to dispatchEvent's Java types, so the caller must pass a
                // Component, two Strings and an Object[] of event arguments; the boolean result is
                // boxed as in apply1.
                return $main.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4)
                        ? Boolean.TRUE : Boolean.FALSE;
            case 16:
                // Converts a Scheme value to a Java boolean by Scheme rules: only Boolean.FALSE is
                // false, so null, 0 or an empty string all pass as true.
                $main.dispatchGenericEvent((Component) arg1, (String) arg2, arg3 != Boolean.FALSE, (Object[]) arg4);
                return Values.empty;
            default:
                return super.apply4(method, arg1, arg2, arg3, arg4);
        }
    }
}
