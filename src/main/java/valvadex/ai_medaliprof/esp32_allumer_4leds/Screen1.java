/*
 * Defines one App Inventor screen that scans for Bluetooth LE devices, lists them, connects to the
 * one the user picks, and switches four LEDs by writing short text commands to the connected
 * device. The constructor wraps each handler and setup routine in a ModuleMethod. $define then
 * runs the module body, run(), which either applies each global, property, component and event at
 * once (REPL mode) or queues it. $define then drains those queues in a fixed order: events, form
 * settings, components, globals, component init thunks, Initialize calls. At run time,
 * dispatchEvent maps a "component$Event" symbol to its handler in the form environment. Each LED
 * button keeps a 0/1 global flag that decides whether its next click sends the on or the off
 * command.
 */
package valvadex.ai_medaliprof.esp32_allumer_4leds;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.BluetoothClient;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ListView;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import edu.mit.appinventor.ble.BluetoothLE;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The screen is both the Android activity (through Form) and the Kawa module whose body is run().
 * The handler methods below reach the components only by name symbols through the runtime. They
 * never use the Java fields directly, so the fields and the symbols must keep exactly the same
 * spelling.
 */
public class Screen1 extends Form implements Runnable {
    /**
     * Set to null at the start of run() and to the live instance only after $define has finished
     * run(). Code that reads it while the module body is still executing sees null.
     */
    public static Screen1 Screen1;
    /**
     * These static thunk handles are assigned in the constructor, not in the static initializer.
     * They stay null until an instance exists, and each new instance replaces them with handles
     * bound to its own frame.
     */
    static ModuleMethod nullThunk = null;
    static ModuleMethod serviceUuidThunk = null;
    static ModuleMethod txUuidThunk = null;
    static ModuleMethod rxUuidThunk = null;
    static ModuleMethod turnRedThunk = null;
    static ModuleMethod turnGreenThunk = null;
    static ModuleMethod turnYellowThunk = null;
    static ModuleMethod turnBlueThunk = null;
    static ModuleMethod formSettingsThunk = null;
    /**
     * Each component init comes as a pair with identical bodies. The REPL branch of run() passes
     * the plain one and the queued branch passes the Def one, so a property change must be made in
     * both methods.
     */
    static ModuleMethod scannerInit = null;
    static ModuleMethod scannerInitDef = null;
    static ModuleMethod stopInit = null;
    static ModuleMethod stopInitDef = null;
    static ModuleMethod connectInit = null;
    static ModuleMethod connectInitDef = null;
    static ModuleMethod disconnectInit = null;
    static ModuleMethod disconnectInitDef = null;
    static ModuleMethod statusInit = null;
    static ModuleMethod statusInitDef = null;
    static ModuleMethod horizontal2Init = null;
    static ModuleMethod horizontal2InitDef = null;
    static ModuleMethod label1Init = null;
    static ModuleMethod label1InitDef = null;
    static ModuleMethod horizontal4Init = null;
    static ModuleMethod horizontal4InitDef = null;
    static ModuleMethod redLedInit = null;
    static ModuleMethod redLedInitDef = null;
    static ModuleMethod greenLedInit = null;
    static ModuleMethod greenLedInitDef = null;
    static ModuleMethod yellowLedInit = null;
    static ModuleMethod yellowLedInitDef = null;
    static ModuleMethod blueLedInit = null;
    static ModuleMethod blueLedInitDef = null;
    /**
     * Symbols for the form's own helper procedures and for property, event and method names passed
     * to the runtime. Each is built through readResolve, which yields the shared symbol for that
     * name, so these constants match symbols the runtime later makes from the same strings.
     */
    static final SimpleSymbol ANY_SYM;
    static final SimpleSymbol LOOKUP_HANDLER_SYM;
    static final SimpleSymbol DISPATCH_GENERIC_EVENT_SYM;
    static final SimpleSymbol DISPATCH_EVENT_SYM;
    static final SimpleSymbol SEND_ERROR_SYM;
    static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYM;
    static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYM;
    static final SimpleSymbol ADD_TO_COMPONENTS_SYM;
    static final SimpleSymbol ADD_TO_EVENTS_SYM;
    static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENV_SYM;
    static final SimpleSymbol IS_BOUND_IN_FORM_ENV_SYM;
    static final SimpleSymbol LOOKUP_IN_FORM_ENV_SYM;
    static final SimpleSymbol ADD_TO_FORM_ENV_SYM;
    static final SimpleSymbol ANDROID_LOG_FORM_SYM;
    static final SimpleSymbol GET_SIMPLE_NAME_SYM;
    /**
     * The same class name appears twice: the unsuffixed field is passed by the REPL branch and the
     * _DEF field by the queued branch. The same split applies to every component class string
     * below.
     */
    static final FString BT_CLIENT_CLASS_DEF;
    static final SimpleSymbol BLUETOOTH_CLIENT1;
    static final FString BT_CLIENT_CLASS;
    static final SimpleSymbol CONNECTED_EVENT;
    static final SimpleSymbol BLE1_CONNECTED_HANDLER;
    static final SimpleSymbol TEXT_TYPE;
    static final SimpleSymbol BOOLEAN_TYPE;
    /**
     * Four argument types in call order (text, text, boolean, any) for the WriteStrings call made
     * when the connection opens. The same shape is repeated once per LED state, so each on and off
     * write has its own list.
     */
    static final PairWithPosition CONNECTED_WRITE_TYPES;
    static final PairWithPosition REGISTER_FOR_STRINGS_TYPES;
    static final SimpleSymbol REGISTER_FOR_STRINGS;
    static final SimpleSymbol VISIBLE;
    static final SimpleSymbol DEVICE_FOUND_EVENT;
    static final SimpleSymbol BLE1_DEVICE_FOUND_HANDLER;
    static final SimpleSymbol DEVICE_LIST;
    static final SimpleSymbol ELEMENTS_FROM_STRING;
    static final SimpleSymbol DISCONNECTED_EVENT;
    static final SimpleSymbol BLE1_DISCONNECTED_HANDLER;
    static final FString BLE_CLASS_DEF;
    static final FString BLE_CLASS;
    static final SimpleSymbol BLUE_LED_CLICK_SYM;
    /**
     * The blue off and on writes carry the same four types as every other WriteStrings list. They
     * are kept separate only because each call site has its own constant.
     */
    static final PairWithPosition BLUE_OFF_WRITE_TYPES;
    static final PairWithPosition BLUE_ON_WRITE_TYPES;
    /**
     * Two "any" entries, one per operand of the yail-equal test in the blue click handler. The
     * flag and ZERO are compared without coercion to a fixed type.
     */
    static final PairWithPosition BLUE_TEST_TYPES;
    static final FString BLUE_LED_BUTTON_CLASS_DEF;
    static final SimpleSymbol CONTROL_BLUE_LED;
    static final FString BLUE_LED_BUTTON_CLASS;
    static final SimpleSymbol YELLOW_LED_CLICK_SYM;
    static final PairWithPosition YELLOW_OFF_WRITE_TYPES;
    static final PairWithPosition YELLOW_ON_WRITE_TYPES;
    static final PairWithPosition YELLOW_TEST_TYPES;
    static final FString YELLOW_LED_BUTTON_CLASS_DEF;
    static final SimpleSymbol CONTROL_YELLOW_LED;
    static final FString YELLOW_LED_BUTTON_CLASS;
    static final SimpleSymbol GREEN_LED_CLICK_SYM;
    static final PairWithPosition GREEN_OFF_WRITE_TYPES;
    static final PairWithPosition GREEN_ON_WRITE_TYPES;
    static final PairWithPosition GREEN_TEST_TYPES;
    static final FString GREEN_LED_BUTTON_CLASS_DEF;
    /**
     * Same numeric value as WHITE_BG_COLOR. The green button init uses this field while the red
     * button init uses the other, so changing one color leaves the other button as it was.
     */
    static final IntNum WHITE_COLOR;
    static final SimpleSymbol CONTROL_GREEN_LED;
    static final FString GREEN_LED_BUTTON_CLASS;
    static final SimpleSymbol RED_LED_CLICK_SYM;
    static final PairWithPosition RED_OFF_WRITE_TYPES;
    /**
     * ONE and ZERO are the only two values the LED click handlers store in their flags. The
     * handlers test only for ZERO, so any other stored value would be treated as "on".
     */
    static final IntNum ONE;
    static final PairWithPosition RED_ON_WRITE_TYPES;
    static final PairWithPosition RED_TEST_TYPES;
    static final FString RED_LED_BUTTON_CLASS_DEF;
    static final SimpleSymbol IMAGE_PROP;
    /**
     * Font size 18 shared by the red and green LED buttons. The yellow and blue inits set no font
     * size.
     */
    static final IntNum BUTTON_FONT_SIZE;
    static final IntNum WHITE_BG_COLOR;
    static final SimpleSymbol BACKGROUND_COLOR;
    static final SimpleSymbol CONTROL_RED_LED;
    static final FString RED_LED_BUTTON_CLASS;
    static final FString HA4_CLASS_DEF;
    static final SimpleSymbol ARRANGEMENT_HORIZONTAL4;
    static final FString HA4_CLASS;
    static final FString LABEL1_CLASS_DEF;
    /**
     * Label1 is drawn at size 25, larger than the status label's 16.
     */
    static final IntNum LABEL1_FONT_SIZE;
    static final SimpleSymbol LABEL1;
    static final FString LABEL1_CLASS;
    static final FString HA2_CLASS_DEF;
    /**
     * Assigned to the Width property of both centred arrangements. ALIGN_CENTER, the value 3, goes
     * to their AlignHorizontal property.
     */
    static final IntNum FILL_PARENT;
    static final SimpleSymbol WIDTH;
    static final IntNum ALIGN_CENTER;
    static final SimpleSymbol ALIGN_HORIZONTAL;
    static final SimpleSymbol ARRANGEMENT_HORIZONTAL2;
    static final FString HA2_CLASS;
    static final FString DEVICE_LIST_CLASS_DEF;
    static final FString DEVICE_LIST_CLASS;
    static final FString STATUS_LABEL_CLASS_DEF;
    static final IntNum RED_TEXT_COLOR;
    static final SimpleSymbol TEXT_COLOR_PROP;
    static final SimpleSymbol NUMBER_TYPE;
    static final IntNum STATUS_FONT_SIZE;
    static final SimpleSymbol FONT_SIZE_PROP;
    static final FString STATUS_LABEL_CLASS;
    static final SimpleSymbol TOUCH_DOWN_EVENT;
    static final SimpleSymbol DISCONNECT_TOUCH_DOWN_SYM;
    static final PairWithPosition DISCONNECT_WRITE_TYPES;
    static final SimpleSymbol WRITE_STRINGS;
    static final SimpleSymbol TOUCH_UP_EVENT;
    static final SimpleSymbol DISCONNECT_TOUCH_UP_SYM;
    static final SimpleSymbol DISCONNECT_METHOD;
    static final FString DISCONNECT_BUTTON_CLASS_DEF;
    static final SimpleSymbol DISCONNECT;
    static final FString DISCONNECT_BUTTON_CLASS;
    static final SimpleSymbol CONNECT_CLICK_SYM;
    /**
     * One "number" entry, because Connect receives only the list's SelectionIndex.
     */
    static final PairWithPosition CONNECT_ARG_TYPES;
    static final SimpleSymbol SELECTION_INDEX;
    static final SimpleSymbol VUE_LISTE;
    static final SimpleSymbol CONNECT_METHOD;
    static final FString CONNECT_BUTTON_CLASS_DEF;
    static final SimpleSymbol CONNECT;
    static final FString CONNECT_BUTTON_CLASS;
    static final SimpleSymbol STOP_CLICK_SYM;
    static final SimpleSymbol STOP_SCANNING;
    static final FString STOP_BUTTON_CLASS_DEF;
    static final SimpleSymbol STOP;
    static final FString STOP_BUTTON_CLASS;
    static final SimpleSymbol CLICK_EVENT;
    static final SimpleSymbol SCANNER_CLICK_SYM;
    static final SimpleSymbol STATUS;
    static final SimpleSymbol START_SCANNING;
    static final SimpleSymbol BLUETOOTH_LE1;
    static final FString SCANNER_BUTTON_CLASS_DEF;
    static final SimpleSymbol TEXT_PROP;
    static final SimpleSymbol FONT_BOLD;
    static final SimpleSymbol SCANNER;
    static final FString SCANNER_BUTTON_CLASS;
    static final FString HA3_CLASS_DEF;
    static final SimpleSymbol ARRANGEMENT_HORIZONTAL3;
    static final FString HA3_CLASS;
    static final SimpleSymbol PERMISSION_GRANTED;
    static final SimpleSymbol SCREEN1_PERMISSION_GRANTED_SYM;
    /**
     * Each AskForPermission call passes one text argument, so both permission type lists hold a
     * single "text" entry.
     */
    static final PairWithPosition ASK_SCAN_PERMISSION_TYPES;
    static final PairWithPosition PERMISSION_TEST_TYPES;
    /**
     * Used only to build the "not bound in the current context" error text in the
     * PermissionGranted handler.
     */
    static final SimpleSymbol PERMISSION_NAME;
    static final SimpleSymbol INITIALIZE;
    static final SimpleSymbol SCREEN1_INITIALIZE;
    static final PairWithPosition ASK_CONNECT_PERMISSION_TYPES;
    static final SimpleSymbol ASK_FOR_PERMISSION;
    static final SimpleSymbol TITLE;
    static final SimpleSymbol SIZING;
    static final SimpleSymbol SHOW_LISTS_AS_JSON;
    static final SimpleSymbol APP_NAME_PROP;
    /**
     * Global variable names carry the "g$" prefix. The click handlers read and overwrite these
     * same symbols in the current form environment, so renaming one here without the handlers
     * splits the state.
     */
    static final SimpleSymbol TURN_BLUE_VAR;
    static final SimpleSymbol TURN_YELLOW_VAR;
    static final SimpleSymbol TURN_GREEN_VAR;
    static final IntNum ZERO;
    static final SimpleSymbol TURN_RED_VAR;
    /**
     * The RX symbol names the characteristic every WriteStrings call sends to. The TX symbol is
     * used only by RegisterForStrings, in the Connected handler.
     */
    static final SimpleSymbol RX_UUID_VAR;
    static final SimpleSymbol TX_UUID_VAR;
    static final SimpleSymbol SERVICE_UUID_VAR;
    /**
     * Bound by $define as a global whose thunk yields null. It is queued last, after run() has
     * added the other globals.
     */
    static final SimpleSymbol NULL_VALUE_SYM;
    static final SimpleSymbol GET_MESSAGE_SYM;
    static final SimpleSymbol FORM_NAME;
    public Boolean $Stdebug$Mnform$St;
    public HorizontalArrangement Arrangement_horizontal2;
    public HorizontalArrangement Arrangement_horizontal3;
    public HorizontalArrangement Arrangement_horizontal4;
    public BluetoothClient BluetoothClient1;
    public BluetoothLE BluetoothLE1;
    public Label Label1;
    public ListView Vue_liste;
    public LList components$Mnto$Mncreate;
    public Button connect;
    public Button control_blue_led;
    public Button control_green_led;
    public Button control_red_led;
    public Button control_yellow_led;
    public Button disconnect;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    public Button scanner;
    public Label status;
    public Button stop;
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod onCreate;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Screen1$Initialize;
    public final ModuleMethod Screen1$PermissionGranted;
    public final ModuleMethod scanner$Click;
    public final ModuleMethod stop$Click;
    public final ModuleMethod connect$Click;
    public final ModuleMethod disconnect$TouchUp;
    public final ModuleMethod disconnect$TouchDown;
    public final ModuleMethod control_red_led$Click;
    public final ModuleMethod control_green_led$Click;
    public final ModuleMethod control_yellow_led$Click;
    public final ModuleMethod control_blue_led$Click;
    public final ModuleMethod BluetoothLE1$Disconnected;
    public final ModuleMethod BluetoothLE1$DeviceFound;
    public final ModuleMethod BluetoothLE1$Connected;

    static {
        // Any failure while building these constants is rethrown unchecked through rethrow, so the
        // class fails to initialize rather than leaving some finals unset.
        try {
            ANY_SYM = (SimpleSymbol) new SimpleSymbol("any").readResolve();
            LOOKUP_HANDLER_SYM = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            DISPATCH_GENERIC_EVENT_SYM = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            DISPATCH_EVENT_SYM = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SEND_ERROR_SYM = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            ADD_TO_FORM_DO_AFTER_CREATION_SYM = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            ADD_TO_GLOBAL_VARS_SYM = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            ADD_TO_COMPONENTS_SYM = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            ADD_TO_EVENTS_SYM = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            ADD_TO_GLOBAL_VAR_ENV_SYM = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            IS_BOUND_IN_FORM_ENV_SYM = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            LOOKUP_IN_FORM_ENV_SYM = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            ADD_TO_FORM_ENV_SYM = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            ANDROID_LOG_FORM_SYM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            GET_SIMPLE_NAME_SYM = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            BT_CLIENT_CLASS_DEF = new FString("com.google.appinventor.components.runtime.BluetoothClient");
            BLUETOOTH_CLIENT1 = (SimpleSymbol) new SimpleSymbol("BluetoothClient1").readResolve();
            BT_CLIENT_CLASS = new FString("com.google.appinventor.components.runtime.BluetoothClient");
            CONNECTED_EVENT = (SimpleSymbol) new SimpleSymbol("Connected").readResolve();
            BLE1_CONNECTED_HANDLER = (SimpleSymbol) new SimpleSymbol("BluetoothLE1$Connected").readResolve();
            TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            // Built innermost first. The last entry (ANY_SYM ending in LList.Empty) becomes the
            // fourth element, giving the order text, text, boolean, any. The file name and integer
            // attached to each cell are source positions and play no part in the order.
            CONNECTED_WRITE_TYPES = PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(BOOLEAN_TYPE,
                    PairWithPosition.make(ANY_SYM, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    741861),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    741853),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    741848),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    741842);
            // Three cells (text, text, boolean) for the three RegisterForStrings arguments. This
            // list has no "any" tail.
            REGISTER_FOR_STRINGS_TYPES = PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(BOOLEAN_TYPE, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    741668),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    741663),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    741657);
            REGISTER_FOR_STRINGS = (SimpleSymbol) new SimpleSymbol("RegisterForStrings").readResolve();
            VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            DEVICE_FOUND_EVENT = (SimpleSymbol) new SimpleSymbol("DeviceFound").readResolve();
            BLE1_DEVICE_FOUND_HANDLER = (SimpleSymbol) new SimpleSymbol("BluetoothLE1$DeviceFound").readResolve();
            DEVICE_LIST = (SimpleSymbol) new SimpleSymbol("DeviceList").readResolve();
            ELEMENTS_FROM_STRING = (SimpleSymbol) new SimpleSymbol("ElementsFromString").readResolve();
            DISCONNECTED_EVENT = (SimpleSymbol) new SimpleSymbol("Disconnected").readResolve();
            BLE1_DISCONNECTED_HANDLER = (SimpleSymbol) new SimpleSymbol("BluetoothLE1$Disconnected").readResolve();
            BLE_CLASS_DEF = new FString("edu.mit.appinventor.ble.BluetoothLE");
            BLE_CLASS = new FString("edu.mit.appinventor.ble.BluetoothLE");
            BLUE_LED_CLICK_SYM = (SimpleSymbol) new SimpleSymbol("control_blue_led$Click").readResolve();
            BLUE_OFF_WRITE_TYPES = PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(BOOLEAN_TYPE,
                    PairWithPosition.make(ANY_SYM, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    696916),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    696908),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    696903),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    696897);
            BLUE_ON_WRITE_TYPES = PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(BOOLEAN_TYPE,
                    PairWithPosition.make(ANY_SYM, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    696616),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    696608),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    696603),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    696597);
            BLUE_TEST_TYPES = PairWithPosition.make(ANY_SYM,
                    PairWithPosition.make(ANY_SYM, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    696413),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    696408);
            BLUE_LED_BUTTON_CLASS_DEF = new FString("com.google.appinventor.components.runtime.Button");
            CONTROL_BLUE_LED = (SimpleSymbol) new SimpleSymbol("control_blue_led").readResolve();
            BLUE_LED_BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button");
            YELLOW_LED_CLICK_SYM = (SimpleSymbol) new SimpleSymbol("control_yellow_led$Click").readResolve();
            YELLOW_OFF_WRITE_TYPES = PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(BOOLEAN_TYPE,
                    PairWithPosition.make(ANY_SYM, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    660064),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    660056),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    660051),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    660045);
            YELLOW_ON_WRITE_TYPES = PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(BOOLEAN_TYPE,
                    PairWithPosition.make(ANY_SYM, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    659756),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    659748),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    659743),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    659737);
            YELLOW_TEST_TYPES = PairWithPosition.make(ANY_SYM,
                    PairWithPosition.make(ANY_SYM, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    659551),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    659546);
            YELLOW_LED_BUTTON_CLASS_DEF = new FString("com.google.appinventor.components.runtime.Button");
            CONTROL_YELLOW_LED = (SimpleSymbol) new SimpleSymbol("control_yellow_led").readResolve();
            YELLOW_LED_BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button");
            GREEN_LED_CLICK_SYM = (SimpleSymbol) new SimpleSymbol("control_green_led$Click").readResolve();
            GREEN_OFF_WRITE_TYPES = PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(BOOLEAN_TYPE,
                    PairWithPosition.make(ANY_SYM, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    623194),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    623186),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    623181),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    623175);
            GREEN_ON_WRITE_TYPES = PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(BOOLEAN_TYPE,
                    PairWithPosition.make(ANY_SYM, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    622890),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    622882),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    622877),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    622871);
            GREEN_TEST_TYPES = PairWithPosition.make(ANY_SYM,
                    PairWithPosition.make(ANY_SYM, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    622686),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    622681);
            GREEN_LED_BUTTON_CLASS_DEF = new FString("com.google.appinventor.components.runtime.Button");
            // Set as BackgroundColor on the green button only.
            WHITE_COLOR = IntNum.make(16777215);
            CONTROL_GREEN_LED = (SimpleSymbol) new SimpleSymbol("control_green_led").readResolve();
            GREEN_LED_BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button");
            RED_LED_CLICK_SYM = (SimpleSymbol) new SimpleSymbol("control_red_led$Click").readResolve();
            RED_OFF_WRITE_TYPES = PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(BOOLEAN_TYPE,
                    PairWithPosition.make(ANY_SYM, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    561742),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    561734),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    561729),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    561723);
            ONE = IntNum.make(1);
            RED_ON_WRITE_TYPES = PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(BOOLEAN_TYPE,
                    PairWithPosition.make(ANY_SYM, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    561446),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    561438),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    561433),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    561427);
            RED_TEST_TYPES = PairWithPosition.make(ANY_SYM,
                    PairWithPosition.make(ANY_SYM, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    561244),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    561239);
            RED_LED_BUTTON_CLASS_DEF = new FString("com.google.appinventor.components.runtime.Button");
            IMAGE_PROP = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
            BUTTON_FONT_SIZE = IntNum.make(18);
            WHITE_BG_COLOR = IntNum.make(16777215);
            BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
            CONTROL_RED_LED = (SimpleSymbol) new SimpleSymbol("control_red_led").readResolve();
            RED_LED_BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button");
            HA4_CLASS_DEF = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            ARRANGEMENT_HORIZONTAL4 = (SimpleSymbol) new SimpleSymbol("Arrangement_horizontal4").readResolve();
            HA4_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            LABEL1_CLASS_DEF = new FString("com.google.appinventor.components.runtime.Label");
            LABEL1_FONT_SIZE = IntNum.make(25);
            LABEL1 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            LABEL1_CLASS = new FString("com.google.appinventor.components.runtime.Label");
            HA2_CLASS_DEF = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            // Width is set to -2 here and to nothing else anywhere in this file.
            FILL_PARENT = IntNum.make(-2);
            WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            ALIGN_CENTER = IntNum.make(3);
            ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
            ARRANGEMENT_HORIZONTAL2 = (SimpleSymbol) new SimpleSymbol("Arrangement_horizontal2").readResolve();
            HA2_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            DEVICE_LIST_CLASS_DEF = new FString("com.google.appinventor.components.runtime.ListView");
            DEVICE_LIST_CLASS = new FString("com.google.appinventor.components.runtime.ListView");
            STATUS_LABEL_CLASS_DEF = new FString("com.google.appinventor.components.runtime.Label");
            // Two 32-bit words, low first: the color 0xFFFF0000 as a positive number. -65536 is
            // 0xFFFF0000, and the zero high word keeps the value positive: 4294901760, not -65536.
            RED_TEXT_COLOR = IntNum.make(new int[] {-65536, 0});
            TEXT_COLOR_PROP = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            STATUS_FONT_SIZE = IntNum.make(16);
            FONT_SIZE_PROP = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            STATUS_LABEL_CLASS = new FString("com.google.appinventor.components.runtime.Label");
            TOUCH_DOWN_EVENT = (SimpleSymbol) new SimpleSymbol("TouchDown").readResolve();
            DISCONNECT_TOUCH_DOWN_SYM = (SimpleSymbol) new SimpleSymbol("disconnect$TouchDown").readResolve();
            DISCONNECT_WRITE_TYPES = PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(TEXT_TYPE,
                    PairWithPosition.make(BOOLEAN_TYPE,
                    PairWithPosition.make(ANY_SYM, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    315584),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    315576),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    315571),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    315565);
            WRITE_STRINGS = (SimpleSymbol) new SimpleSymbol("WriteStrings").readResolve();
            TOUCH_UP_EVENT = (SimpleSymbol) new SimpleSymbol("TouchUp").readResolve();
            DISCONNECT_TOUCH_UP_SYM = (SimpleSymbol) new SimpleSymbol("disconnect$TouchUp").readResolve();
            DISCONNECT_METHOD = (SimpleSymbol) new SimpleSymbol("Disconnect").readResolve();
            DISCONNECT_BUTTON_CLASS_DEF = new FString("com.google.appinventor.components.runtime.Button");
            DISCONNECT = (SimpleSymbol) new SimpleSymbol("disconnect").readResolve();
            DISCONNECT_BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button");
            CONNECT_CLICK_SYM = (SimpleSymbol) new SimpleSymbol("connect$Click").readResolve();
            CONNECT_ARG_TYPES = PairWithPosition.make(NUMBER_TYPE, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    262259);
            SELECTION_INDEX = (SimpleSymbol) new SimpleSymbol("SelectionIndex").readResolve();
            VUE_LISTE = (SimpleSymbol) new SimpleSymbol("Vue_liste").readResolve();
            CONNECT_METHOD = (SimpleSymbol) new SimpleSymbol("Connect").readResolve();
            CONNECT_BUTTON_CLASS_DEF = new FString("com.google.appinventor.components.runtime.Button");
            CONNECT = (SimpleSymbol) new SimpleSymbol("connect").readResolve();
            CONNECT_BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button");
            STOP_CLICK_SYM = (SimpleSymbol) new SimpleSymbol("stop$Click").readResolve();
            STOP_SCANNING = (SimpleSymbol) new SimpleSymbol("StopScanning").readResolve();
            STOP_BUTTON_CLASS_DEF = new FString("com.google.appinventor.components.runtime.Button");
            STOP = (SimpleSymbol) new SimpleSymbol("stop").readResolve();
            STOP_BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button");
            CLICK_EVENT = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            SCANNER_CLICK_SYM = (SimpleSymbol) new SimpleSymbol("scanner$Click").readResolve();
            STATUS = (SimpleSymbol) new SimpleSymbol("status").readResolve();
            START_SCANNING = (SimpleSymbol) new SimpleSymbol("StartScanning").readResolve();
            BLUETOOTH_LE1 = (SimpleSymbol) new SimpleSymbol("BluetoothLE1").readResolve();
            SCANNER_BUTTON_CLASS_DEF = new FString("com.google.appinventor.components.runtime.Button");
            TEXT_PROP = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            FONT_BOLD = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            SCANNER = (SimpleSymbol) new SimpleSymbol("scanner").readResolve();
            SCANNER_BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button");
            HA3_CLASS_DEF = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            ARRANGEMENT_HORIZONTAL3 = (SimpleSymbol) new SimpleSymbol("Arrangement_horizontal3").readResolve();
            HA3_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            PERMISSION_GRANTED = (SimpleSymbol) new SimpleSymbol("PermissionGranted").readResolve();
            SCREEN1_PERMISSION_GRANTED_SYM = (SimpleSymbol) new SimpleSymbol("Screen1$PermissionGranted").readResolve();
            // The BLUETOOTH_SCAN request made from PermissionGranted uses this list.
            // ASK_CONNECT_PERMISSION_TYPES serves the BLUETOOTH_CONNECT request made in
            // Initialize.
            ASK_SCAN_PERMISSION_TYPES = PairWithPosition.make(TEXT_TYPE, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    106725);
            PERMISSION_TEST_TYPES = PairWithPosition.make(ANY_SYM,
                    PairWithPosition.make(ANY_SYM, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    106617),
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    106612);
            PERMISSION_NAME = (SimpleSymbol) new SimpleSymbol("$permissionName").readResolve();
            INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            SCREEN1_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
            ASK_CONNECT_PERMISSION_TYPES = PairWithPosition.make(TEXT_TYPE, LList.Empty,
                    "/tmp/1692837824298_0.8526624559516097-0/youngandroidproject/../src/valvadex/ai_sampleuser/esp32_allumer_4leds/Screen1.yail",
                    98401);
            ASK_FOR_PERMISSION = (SimpleSymbol) new SimpleSymbol("AskForPermission").readResolve();
            TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
            SHOW_LISTS_AS_JSON = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
            APP_NAME_PROP = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            TURN_BLUE_VAR = (SimpleSymbol) new SimpleSymbol("g$turn_blue").readResolve();
            TURN_YELLOW_VAR = (SimpleSymbol) new SimpleSymbol("g$turn_yellow").readResolve();
            TURN_GREEN_VAR = (SimpleSymbol) new SimpleSymbol("g$turn_green").readResolve();
            ZERO = IntNum.make(0);
            TURN_RED_VAR = (SimpleSymbol) new SimpleSymbol("g$turn_red").readResolve();
            RX_UUID_VAR = (SimpleSymbol) new SimpleSymbol("g$ESP_Caracteristic_SerialPortUUID_RX").readResolve();
            TX_UUID_VAR = (SimpleSymbol) new SimpleSymbol("g$ESP_Caracteristic_SerialPortUUID_TX").readResolve();
            SERVICE_UUID_VAR = (SimpleSymbol) new SimpleSymbol("g$ESP_ServiceUUID").readResolve();
            NULL_VALUE_SYM = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            GET_MESSAGE_SYM = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            // FORM_NAME names both the form environment and the container of top-level components.
            // $define binds it to the form instance before any component is created.
            FORM_NAME = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
        } catch (Throwable thrown) {
            // Uses the generic rethrow so checked throwables escape the static block without being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // In the REPL each definition is applied at once; otherwise it is queued and applied by $define().
    public final void run(CallContext ctx) throws Throwable {
        // The REPL branches send each produced value to this consumer through Values.writeValues.
        // When the no-argument run() is the caller, it has swapped in a consumer that discards
        // them.
        Consumer result = ctx.consumer;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // The form environment is named after the form ("Screen1") and the globals environment
        // after the form plus "-global-vars". Component objects, handlers and the form itself live
        // in the first environment.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
        global$Mnvar$Mnenvironment = Environment.make(
                strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars").toString());
        // Everything that $define consumes is reset here, so each run of the body starts from
        // empty queues and no live form reference.
        Screen1 = null;
        form$Mnname$Mnsymbol = FORM_NAME;
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        // Anything but Boolean.FALSE counts as true, following Scheme truthiness. In the REPL the
        // global is bound now; otherwise the name and a zero-argument thunk are queued for $define
        // to evaluate later.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(SERVICE_UUID_VAR,
                    "6E400001-B5A3-F393-E0A9-E50E24DCCA9E"), result);
        } else {
            addToGlobalVars(SERVICE_UUID_VAR, serviceUuidThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(TX_UUID_VAR,
                    "6E400003-B5A3-F393-E0A9-E50E24DCCA9E"), result);
        } else {
            addToGlobalVars(TX_UUID_VAR, txUuidThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(RX_UUID_VAR,
                    "6E400002-B5A3-F393-E0A9-E50E24DCCA9E"), result);
        } else {
            addToGlobalVars(RX_UUID_VAR, rxUuidThunk);
        }
        // The four LED flags start at 0. The first click on any LED button therefore takes the
        // "on" branch and sends the *_on command.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(TURN_RED_VAR, ZERO), result);
        } else {
            addToGlobalVars(TURN_RED_VAR, turnRedThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(TURN_GREEN_VAR, ZERO), result);
        } else {
            addToGlobalVars(TURN_GREEN_VAR, turnGreenThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(TURN_YELLOW_VAR, ZERO), result);
        } else {
            addToGlobalVars(TURN_YELLOW_VAR, turnYellowThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(TURN_BLUE_VAR, ZERO), result);
        } else {
            addToGlobalVars(TURN_BLUE_VAR, turnBlueThunk);
        }
        // The four form properties are AppName, ShowListsAsJson true, Sizing "Responsive" and
        // Title. Outside the REPL they are wrapped in a Promise, which $define forces once, after
        // registering events and before creating any component.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME_PROP, "esp32_allumer_4leds", TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN_TYPE);
            runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TEXT_TYPE);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "Screen1", TEXT_TYPE), result);
        } else {
            addToFormDoAfterCreation(new Promise(formSettingsThunk));
        }
        // The handler is bound under "Screen1$Initialize", the same symbol that lookupHandler
        // builds from "Screen1" and "Initialize". Changing either spelling alone makes dispatch
        // find no handler.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SCREEN1_INITIALIZE, Screen1$Initialize);
        } else {
            addToFormEnvironment(SCREEN1_INITIALIZE, Screen1$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1",
                    "Initialize");
        } else {
            addToEvents(FORM_NAME, INITIALIZE);
        }
        // PermissionGranted is registered for the form itself. It drives the second permission
        // request.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SCREEN1_PERMISSION_GRANTED_SYM, Screen1$PermissionGranted);
        } else {
            addToFormEnvironment(SCREEN1_PERMISSION_GRANTED_SYM, Screen1$PermissionGranted);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1",
                    "PermissionGranted");
        } else {
            addToEvents(FORM_NAME, PERMISSION_GRANTED);
        }
        // Components are queued in creation order. Each container must be queued before its
        // children, because $define finds a child's container in the form environment while it
        // creates that child. Boolean.FALSE in the init slot means no property setup.
        Arrangement_horizontal3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, HA3_CLASS, ARRANGEMENT_HORIZONTAL3,
                    Boolean.FALSE), result);
        } else {
            addToComponents(FORM_NAME, HA3_CLASS_DEF, ARRANGEMENT_HORIZONTAL3, Boolean.FALSE);
        }
        // The scanner, stop, connect and disconnect buttons are all queued with
        // Arrangement_horizontal3 as their container, and in this order.
        scanner = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(ARRANGEMENT_HORIZONTAL3, SCANNER_BUTTON_CLASS, SCANNER,
                    scannerInit), result);
        } else {
            addToComponents(ARRANGEMENT_HORIZONTAL3, SCANNER_BUTTON_CLASS_DEF, SCANNER, scannerInitDef);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SCANNER_CLICK_SYM, scanner$Click);
        } else {
            addToFormEnvironment(SCANNER_CLICK_SYM, scanner$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "scanner",
                    "Click");
        } else {
            addToEvents(SCANNER, CLICK_EVENT);
        }
        stop = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(ARRANGEMENT_HORIZONTAL3, STOP_BUTTON_CLASS, STOP,
                    stopInit), result);
        } else {
            addToComponents(ARRANGEMENT_HORIZONTAL3, STOP_BUTTON_CLASS_DEF, STOP, stopInitDef);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(STOP_CLICK_SYM, stop$Click);
        } else {
            addToFormEnvironment(STOP_CLICK_SYM, stop$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "stop",
                    "Click");
        } else {
            addToEvents(STOP, CLICK_EVENT);
        }
        connect = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(ARRANGEMENT_HORIZONTAL3, CONNECT_BUTTON_CLASS, CONNECT,
                    connectInit), result);
        } else {
            addToComponents(ARRANGEMENT_HORIZONTAL3, CONNECT_BUTTON_CLASS_DEF, CONNECT, connectInitDef);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(CONNECT_CLICK_SYM, connect$Click);
        } else {
            addToFormEnvironment(CONNECT_CLICK_SYM, connect$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "connect",
                    "Click");
        } else {
            addToEvents(CONNECT, CLICK_EVENT);
        }
        // Disconnect listens to TouchDown and TouchUp rather than Click. One press first writes
        // "Disconnect" to the device, then on release calls the Disconnect method.
        disconnect = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(ARRANGEMENT_HORIZONTAL3, DISCONNECT_BUTTON_CLASS,
                    DISCONNECT, disconnectInit), result);
        } else {
            addToComponents(ARRANGEMENT_HORIZONTAL3, DISCONNECT_BUTTON_CLASS_DEF, DISCONNECT, disconnectInitDef);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(DISCONNECT_TOUCH_UP_SYM, disconnect$TouchUp);
        } else {
            addToFormEnvironment(DISCONNECT_TOUCH_UP_SYM, disconnect$TouchUp);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "disconnect", "TouchUp");
        } else {
            addToEvents(DISCONNECT, TOUCH_UP_EVENT);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(DISCONNECT_TOUCH_DOWN_SYM, disconnect$TouchDown);
        } else {
            addToFormEnvironment(DISCONNECT_TOUCH_DOWN_SYM, disconnect$TouchDown);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "disconnect", "TouchDown");
        } else {
            addToEvents(DISCONNECT, TOUCH_DOWN_EVENT);
        }
        // Status is a direct child of the form. Several handlers overwrite its Text with progress
        // messages.
        status = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, STATUS_LABEL_CLASS, STATUS, statusInit),
                    result);
        } else {
            addToComponents(FORM_NAME, STATUS_LABEL_CLASS_DEF, STATUS, statusInitDef);
        }
        // The device list gets no init thunk. DeviceFound fills it and Connected hides it.
        Vue_liste = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, DEVICE_LIST_CLASS, VUE_LISTE, Boolean.FALSE),
                    result);
        } else {
            addToComponents(FORM_NAME, DEVICE_LIST_CLASS_DEF, VUE_LISTE, Boolean.FALSE);
        }
        Arrangement_horizontal2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, HA2_CLASS, ARRANGEMENT_HORIZONTAL2,
                    horizontal2Init), result);
        } else {
            addToComponents(FORM_NAME, HA2_CLASS_DEF, ARRANGEMENT_HORIZONTAL2, horizontal2InitDef);
        }
        // Label1 is the only child of Arrangement_horizontal2.
        Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(ARRANGEMENT_HORIZONTAL2, LABEL1_CLASS, LABEL1,
                    label1Init), result);
        } else {
            addToComponents(ARRANGEMENT_HORIZONTAL2, LABEL1_CLASS_DEF, LABEL1, label1InitDef);
        }
        Arrangement_horizontal4 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, HA4_CLASS, ARRANGEMENT_HORIZONTAL4,
                    horizontal4Init), result);
        } else {
            addToComponents(FORM_NAME, HA4_CLASS_DEF, ARRANGEMENT_HORIZONTAL4, horizontal4InitDef);
        }
        // The four LED buttons share Arrangement_horizontal4 and are created red, green, yellow,
        // blue. Each has its own init thunk and Click handler.
        control_red_led = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(ARRANGEMENT_HORIZONTAL4, RED_LED_BUTTON_CLASS,
                    CONTROL_RED_LED, redLedInit), result);
        } else {
            addToComponents(ARRANGEMENT_HORIZONTAL4, RED_LED_BUTTON_CLASS_DEF, CONTROL_RED_LED, redLedInitDef);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(RED_LED_CLICK_SYM, control_red_led$Click);
        } else {
            addToFormEnvironment(RED_LED_CLICK_SYM, control_red_led$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "control_red_led", "Click");
        } else {
            addToEvents(CONTROL_RED_LED, CLICK_EVENT);
        }
        control_green_led = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(ARRANGEMENT_HORIZONTAL4, GREEN_LED_BUTTON_CLASS,
                    CONTROL_GREEN_LED, greenLedInit), result);
        } else {
            addToComponents(ARRANGEMENT_HORIZONTAL4, GREEN_LED_BUTTON_CLASS_DEF, CONTROL_GREEN_LED, greenLedInitDef);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(GREEN_LED_CLICK_SYM, control_green_led$Click);
        } else {
            addToFormEnvironment(GREEN_LED_CLICK_SYM, control_green_led$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "control_green_led", "Click");
        } else {
            addToEvents(CONTROL_GREEN_LED, CLICK_EVENT);
        }
        control_yellow_led = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(ARRANGEMENT_HORIZONTAL4, YELLOW_LED_BUTTON_CLASS,
                    CONTROL_YELLOW_LED, yellowLedInit), result);
        } else {
            addToComponents(ARRANGEMENT_HORIZONTAL4, YELLOW_LED_BUTTON_CLASS_DEF, CONTROL_YELLOW_LED,
                    yellowLedInitDef);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(YELLOW_LED_CLICK_SYM, control_yellow_led$Click);
        } else {
            addToFormEnvironment(YELLOW_LED_CLICK_SYM, control_yellow_led$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "control_yellow_led", "Click");
        } else {
            addToEvents(CONTROL_YELLOW_LED, CLICK_EVENT);
        }
        control_blue_led = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(ARRANGEMENT_HORIZONTAL4, BLUE_LED_BUTTON_CLASS,
                    CONTROL_BLUE_LED, blueLedInit), result);
        } else {
            addToComponents(ARRANGEMENT_HORIZONTAL4, BLUE_LED_BUTTON_CLASS_DEF, CONTROL_BLUE_LED, blueLedInitDef);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(BLUE_LED_CLICK_SYM, control_blue_led$Click);
        } else {
            addToFormEnvironment(BLUE_LED_CLICK_SYM, control_blue_led$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "control_blue_led", "Click");
        } else {
            addToEvents(CONTROL_BLUE_LED, CLICK_EVENT);
        }
        // The Bluetooth LE component hangs off the form and has no init thunk. Its three event
        // handlers are bound right after it is queued.
        BluetoothLE1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, BLE_CLASS, BLUETOOTH_LE1, Boolean.FALSE),
                    result);
        } else {
            addToComponents(FORM_NAME, BLE_CLASS_DEF, BLUETOOTH_LE1, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(BLE1_DISCONNECTED_HANDLER, BluetoothLE1$Disconnected);
        } else {
            addToFormEnvironment(BLE1_DISCONNECTED_HANDLER, BluetoothLE1$Disconnected);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "BluetoothLE1", "Disconnected");
        } else {
            addToEvents(BLUETOOTH_LE1, DISCONNECTED_EVENT);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(BLE1_DEVICE_FOUND_HANDLER, BluetoothLE1$DeviceFound);
        } else {
            addToFormEnvironment(BLE1_DEVICE_FOUND_HANDLER, BluetoothLE1$DeviceFound);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "BluetoothLE1", "DeviceFound");
        } else {
            addToEvents(BLUETOOTH_LE1, DEVICE_FOUND_EVENT);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(BLE1_CONNECTED_HANDLER, BluetoothLE1$Connected);
        } else {
            addToFormEnvironment(BLE1_CONNECTED_HANDLER, BluetoothLE1$Connected);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "BluetoothLE1", "Connected");
        } else {
            addToEvents(BLUETOOTH_LE1, CONNECTED_EVENT);
        }
        // BluetoothClient1 is created with no init and no handlers. Nothing else in this file
        // reads it.
        BluetoothClient1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, BT_CLIENT_CLASS, BLUETOOTH_CLIENT1,
                    Boolean.FALSE), result);
        } else {
            addToComponents(FORM_NAME, BT_CLIENT_CLASS_DEF, BLUETOOTH_CLIENT1, Boolean.FALSE);
        }
        // Runs once everything above has been queued or applied.
        runtime.initRuntime();
    }

    /**
     * The three UUID literals match those run() binds directly in the REPL branch. Keep both
     * copies equal, or the two modes would write to different characteristics.
     */
    static String serviceUuid() {
        return "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    }

    static String txUuid() {
        return "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";
    }

    static String rxUuid() {
        return "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";
    }

    /**
     * The LED flag initial values. Like the UUIDs, they must match the ZERO that the REPL branch
     * of run() binds.
     */
    static IntNum turnRedInitial() {
        return ZERO;
    }

    static IntNum turnGreenInitial() {
        return ZERO;
    }

    static IntNum turnYellowInitial() {
        return ZERO;
    }

    static IntNum turnBlueInitial() {
        return ZERO;
    }

    /**
     * Applies the same four form properties, in the same order, as the REPL branch of run(). Only
     * the last call's result is returned.
     */
    static Object formSettings() throws Throwable {
        runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME_PROP, "esp32_allumer_4leds", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "Screen1", TEXT_TYPE);
    }

    /**
     * Starts the permission chain at startup by requesting BLUETOOTH_CONNECT only. BLUETOOTH_SCAN
     * is requested later, from PermissionGranted.
     */
    public Object Screen1$Initialize() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(FORM_NAME, ASK_FOR_PERMISSION, LList.list1("BLUETOOTH_CONNECT"),
                ASK_CONNECT_PERMISSION_TYPES);
    }

    /**
     * Compares the granted permission name with "BLUETOOTH_CONNECT" through yail-equal. Trace:
     * CONNECT is granted, so this asks for BLUETOOTH_SCAN; SCAN is then granted, the comparison is
     * false, and the handler returns Values.empty. Exactly two requests are made. A Package value
     * marks an unbound variable and raises a runtime error instead of comparing.
     */
    public Object Screen1$PermissionGranted(Object permissionName) throws Throwable {
        Object sanitizedName = runtime.sanitizeComponentData(permissionName);
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(sanitizedName instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(PERMISSION_NAME), " is not bound in the current context"),
                "Unbound Variable")
                : sanitizedName, "BLUETOOTH_CONNECT"), PERMISSION_TEST_TYPES, "=") != Boolean.FALSE
                ? runtime.callComponentMethod(FORM_NAME, ASK_FOR_PERMISSION, LList.list1("BLUETOOTH_SCAN"),
                ASK_SCAN_PERMISSION_TYPES)
                : Values.empty;
    }

    /**
     * Makes the button bold and sets its text to "Scanner". The stop, connect and disconnect inits
     * below follow the same two-step pattern with their own labels.
     */
    static Object scannerInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SCANNER, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SCANNER, TEXT_PROP, "Scanner", TEXT_TYPE);
    }

    static Object scannerInitDef() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SCANNER, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(SCANNER, TEXT_PROP, "Scanner", TEXT_TYPE);
    }

    /**
     * Starts the scan and then sets the status text to "Recherche". Devices arrive through
     * DeviceFound until stop is clicked.
     */
    public Object scanner$Click() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(BLUETOOTH_LE1, START_SCANNING, LList.Empty, LList.Empty);
        return runtime.setAndCoerceProperty$Ex(STATUS, TEXT_PROP, "Recherche", TEXT_TYPE);
    }

    static Object stopInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(STOP, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(STOP, TEXT_PROP, "Stop", TEXT_TYPE);
    }

    static Object stopInitDef() throws Throwable {
        runtime.setAndCoerceProperty$Ex(STOP, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(STOP, TEXT_PROP, "Stop", TEXT_TYPE);
    }

    /**
     * Only stops scanning. The status label keeps whatever text it last had.
     */
    public Object stop$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(BLUETOOTH_LE1, STOP_SCANNING, LList.Empty, LList.Empty);
    }

    static Object connectInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(CONNECT, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(CONNECT, TEXT_PROP, "Connect", TEXT_TYPE);
    }

    static Object connectInitDef() throws Throwable {
        runtime.setAndCoerceProperty$Ex(CONNECT, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(CONNECT, TEXT_PROP, "Connect", TEXT_TYPE);
    }

    /**
     * Passes the list's SelectionIndex unchanged as the only Connect argument. CONNECT_ARG_TYPES
     * types it as a number. The list index must therefore line up with the order of BluetoothLE1's
     * DeviceList, which DeviceFound copies into the list.
     */
    public Object connect$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(BLUETOOTH_LE1, CONNECT_METHOD,
                LList.list1(runtime.getProperty$1(VUE_LISTE, SELECTION_INDEX)), CONNECT_ARG_TYPES);
    }

    /**
     * Sets bold text "Disconnect" on the button, matching the text this button's TouchDown writes
     * into the status label.
     */
    static Object disconnectInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(DISCONNECT, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(DISCONNECT, TEXT_PROP, "Disconnect", TEXT_TYPE);
    }

    static Object disconnectInitDef() throws Throwable {
        runtime.setAndCoerceProperty$Ex(DISCONNECT, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        return runtime.setAndCoerceProperty$Ex(DISCONNECT, TEXT_PROP, "Disconnect", TEXT_TYPE);
    }

    /**
     * Fires on release, after TouchDown has already sent its "Disconnect" write over the
     * still-open link. The status then changes to "Disconnected" only when BluetoothLE1 raises its
     * Disconnected event.
     */
    public Object disconnect$TouchUp() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(BLUETOOTH_LE1, DISCONNECT_METHOD, LList.Empty, LList.Empty);
    }

    /**
     * Writes "Disconnect" to the service and RX characteristic, using the same four-argument shape
     * as the LED writes. If that write throws, dispatchEvent stops the handler, and the status
     * text is not updated.
     */
    public Object disconnect$TouchDown() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(BLUETOOTH_LE1, WRITE_STRINGS,
                LList.list4(runtime.lookupGlobalVarInCurrentFormEnvironment(SERVICE_UUID_VAR,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.lookupGlobalVarInCurrentFormEnvironment(RX_UUID_VAR, runtime.$Stthe$Mnnull$Mnvalue$St),
                Boolean.FALSE, "Disconnect"), DISCONNECT_WRITE_TYPES);
        return runtime.setAndCoerceProperty$Ex(STATUS, TEXT_PROP, "Disconnect", TEXT_TYPE);
    }

    /**
     * Bold, size 16, and the red color held in RED_TEXT_COLOR. This is the label that scanning,
     * disconnecting and the Bluetooth events write into.
     */
    static Object statusInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(STATUS, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(STATUS, FONT_SIZE_PROP, STATUS_FONT_SIZE, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(STATUS, TEXT_COLOR_PROP, RED_TEXT_COLOR, NUMBER_TYPE);
    }

    static Object statusInitDef() throws Throwable {
        runtime.setAndCoerceProperty$Ex(STATUS, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(STATUS, FONT_SIZE_PROP, STATUS_FONT_SIZE, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(STATUS, TEXT_COLOR_PROP, RED_TEXT_COLOR, NUMBER_TYPE);
    }

    /**
     * Sets AlignHorizontal to 3 and Width to -2 on Arrangement_horizontal2. horizontal4Init does
     * the same for Arrangement_horizontal4.
     */
    static Object horizontal2Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(ARRANGEMENT_HORIZONTAL2, ALIGN_HORIZONTAL, ALIGN_CENTER, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(ARRANGEMENT_HORIZONTAL2, WIDTH, FILL_PARENT, NUMBER_TYPE);
    }

    static Object horizontal2InitDef() throws Throwable {
        runtime.setAndCoerceProperty$Ex(ARRANGEMENT_HORIZONTAL2, ALIGN_HORIZONTAL, ALIGN_CENTER, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(ARRANGEMENT_HORIZONTAL2, WIDTH, FILL_PARENT, NUMBER_TYPE);
    }

    /**
     * Bold, size 25, with fixed heading text. No handler changes it later.
     */
    static Object label1Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL1, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(LABEL1, FONT_SIZE_PROP, LABEL1_FONT_SIZE, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(LABEL1, TEXT_PROP, "Control three LEDs", TEXT_TYPE);
    }

    static Object label1InitDef() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL1, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(LABEL1, FONT_SIZE_PROP, LABEL1_FONT_SIZE, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(LABEL1, TEXT_PROP, "Control three LEDs", TEXT_TYPE);
    }

    static Object horizontal4Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(ARRANGEMENT_HORIZONTAL4, ALIGN_HORIZONTAL, ALIGN_CENTER, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(ARRANGEMENT_HORIZONTAL4, WIDTH, FILL_PARENT, NUMBER_TYPE);
    }

    static Object horizontal4InitDef() throws Throwable {
        runtime.setAndCoerceProperty$Ex(ARRANGEMENT_HORIZONTAL4, ALIGN_HORIZONTAL, ALIGN_CENTER, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(ARRANGEMENT_HORIZONTAL4, WIDTH, FILL_PARENT, NUMBER_TYPE);
    }

    /**
     * The button starts with image "led_off.jpg", which matches its flag's initial 0. Changing the
     * start image without the flag would make the first click look wrong.
     */
    static Object redLedInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(CONTROL_RED_LED, BACKGROUND_COLOR, WHITE_BG_COLOR, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(CONTROL_RED_LED, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(CONTROL_RED_LED, FONT_SIZE_PROP, BUTTON_FONT_SIZE, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(CONTROL_RED_LED, IMAGE_PROP, "led_off.jpg", TEXT_TYPE);
    }

    static Object redLedInitDef() throws Throwable {
        runtime.setAndCoerceProperty$Ex(CONTROL_RED_LED, BACKGROUND_COLOR, WHITE_BG_COLOR, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(CONTROL_RED_LED, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(CONTROL_RED_LED, FONT_SIZE_PROP, BUTTON_FONT_SIZE, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(CONTROL_RED_LED, IMAGE_PROP, "led_off.jpg", TEXT_TYPE);
    }

    /**
     * Toggles the red LED. Trace: the flag is 0, so the handler sends "red_on", shows
     * "red_led_on.jpg" and stores 1. The next click finds 1, sends "red_off", shows "led_off.jpg"
     * and stores 0. The write comes first, so a failed write leaves both image and flag unchanged.
     */
    public Object control_red_led$Click() throws Throwable {
        runtime.setThisForm();
        // The comparison goes through yail-equal, so the number 0 matches ZERO whatever its
        // representation. RED_TEST_TYPES gives both operands the type any.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(TURN_RED_VAR,
                runtime.$Stthe$Mnnull$Mnvalue$St), ZERO), RED_TEST_TYPES, "=") != Boolean.FALSE) {
            // Arguments are the service UUID, the RX characteristic UUID, the false flag, and the
            // text. RED_ON_WRITE_TYPES lists one type per argument (text, text, boolean, any). The
            // list and the arguments must stay the same length and in the same order.
            runtime.callComponentMethod(BLUETOOTH_LE1, WRITE_STRINGS,
                    LList.list4(runtime.lookupGlobalVarInCurrentFormEnvironment(SERVICE_UUID_VAR,
                    runtime.$Stthe$Mnnull$Mnvalue$St),
                    runtime.lookupGlobalVarInCurrentFormEnvironment(RX_UUID_VAR, runtime.$Stthe$Mnnull$Mnvalue$St),
                    Boolean.FALSE, "red_on"), RED_ON_WRITE_TYPES);
            // The image is changed before the flag, and neither changes unless WriteStrings has
            // returned.
            runtime.setAndCoerceProperty$Ex(CONTROL_RED_LED, IMAGE_PROP, "red_led_on.jpg", TEXT_TYPE);
            // Rebinds the global in the current form environment, replacing the old value. The
            // return value becomes the handler's result.
            return runtime.addGlobalVarToCurrentFormEnvironment(TURN_RED_VAR, ONE);
        } else {
            runtime.callComponentMethod(BLUETOOTH_LE1, WRITE_STRINGS,
                    LList.list4(runtime.lookupGlobalVarInCurrentFormEnvironment(SERVICE_UUID_VAR,
                    runtime.$Stthe$Mnnull$Mnvalue$St),
                    runtime.lookupGlobalVarInCurrentFormEnvironment(RX_UUID_VAR, runtime.$Stthe$Mnnull$Mnvalue$St),
                    Boolean.FALSE, "red_off"), RED_OFF_WRITE_TYPES);
            runtime.setAndCoerceProperty$Ex(CONTROL_RED_LED, IMAGE_PROP, "led_off.jpg", TEXT_TYPE);
            return runtime.addGlobalVarToCurrentFormEnvironment(TURN_RED_VAR, ZERO);
        }
    }

    /**
     * Same setup as the red button, except it takes its background from WHITE_COLOR instead of
     * WHITE_BG_COLOR.
     */
    static Object greenLedInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(CONTROL_GREEN_LED, BACKGROUND_COLOR, WHITE_COLOR, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(CONTROL_GREEN_LED, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(CONTROL_GREEN_LED, FONT_SIZE_PROP, BUTTON_FONT_SIZE, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(CONTROL_GREEN_LED, IMAGE_PROP, "led_off.jpg", TEXT_TYPE);
    }

    static Object greenLedInitDef() throws Throwable {
        runtime.setAndCoerceProperty$Ex(CONTROL_GREEN_LED, BACKGROUND_COLOR, WHITE_COLOR, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(CONTROL_GREEN_LED, FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(CONTROL_GREEN_LED, FONT_SIZE_PROP, BUTTON_FONT_SIZE, NUMBER_TYPE);
        return runtime.setAndCoerceProperty$Ex(CONTROL_GREEN_LED, IMAGE_PROP, "led_off.jpg", TEXT_TYPE);
    }

    /**
     * Same toggle as the red button, using the green flag and the commands "green_on" and
     * "green_off". The green-on image is "green_led_on.jpg", and off reverts to the shared
     * "led_off.jpg".
     */
    public Object control_green_led$Click() throws Throwable {
        runtime.setThisForm();
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(TURN_GREEN_VAR,
                runtime.$Stthe$Mnnull$Mnvalue$St), ZERO), GREEN_TEST_TYPES, "=") != Boolean.FALSE) {
            runtime.callComponentMethod(BLUETOOTH_LE1, WRITE_STRINGS,
                    LList.list4(runtime.lookupGlobalVarInCurrentFormEnvironment(SERVICE_UUID_VAR,
                    runtime.$Stthe$Mnnull$Mnvalue$St),
                    runtime.lookupGlobalVarInCurrentFormEnvironment(RX_UUID_VAR, runtime.$Stthe$Mnnull$Mnvalue$St),
                    Boolean.FALSE, "green_on"), GREEN_ON_WRITE_TYPES);
            runtime.setAndCoerceProperty$Ex(CONTROL_GREEN_LED, IMAGE_PROP, "green_led_on.jpg", TEXT_TYPE);
            return runtime.addGlobalVarToCurrentFormEnvironment(TURN_GREEN_VAR, ONE);
        } else {
            runtime.callComponentMethod(BLUETOOTH_LE1, WRITE_STRINGS,
                    LList.list4(runtime.lookupGlobalVarInCurrentFormEnvironment(SERVICE_UUID_VAR,
                    runtime.$Stthe$Mnnull$Mnvalue$St),
                    runtime.lookupGlobalVarInCurrentFormEnvironment(RX_UUID_VAR, runtime.$Stthe$Mnnull$Mnvalue$St),
                    Boolean.FALSE, "green_off"), GREEN_OFF_WRITE_TYPES);
            runtime.setAndCoerceProperty$Ex(CONTROL_GREEN_LED, IMAGE_PROP, "led_off.jpg", TEXT_TYPE);
            return runtime.addGlobalVarToCurrentFormEnvironment(TURN_GREEN_VAR, ZERO);
        }
    }

    /**
     * Only the starting image is set. This button keeps the default background, weight and font
     * size, unlike red and green.
     */
    static Object yellowLedInit() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(CONTROL_YELLOW_LED, IMAGE_PROP, "led_off.jpg", TEXT_TYPE);
    }

    static Object yellowLedInitDef() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(CONTROL_YELLOW_LED, IMAGE_PROP, "led_off.jpg", TEXT_TYPE);
    }

    /**
     * Same toggle as the red button, using the yellow flag and "yellow_on"/"yellow_off". The
     * images are "yellow_led_on.jpg" and "led_off.jpg".
     */
    public Object control_yellow_led$Click() throws Throwable {
        runtime.setThisForm();
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(TURN_YELLOW_VAR,
                runtime.$Stthe$Mnnull$Mnvalue$St), ZERO), YELLOW_TEST_TYPES, "=") != Boolean.FALSE) {
            runtime.callComponentMethod(BLUETOOTH_LE1, WRITE_STRINGS,
                    LList.list4(runtime.lookupGlobalVarInCurrentFormEnvironment(SERVICE_UUID_VAR,
                    runtime.$Stthe$Mnnull$Mnvalue$St),
                    runtime.lookupGlobalVarInCurrentFormEnvironment(RX_UUID_VAR, runtime.$Stthe$Mnnull$Mnvalue$St),
                    Boolean.FALSE, "yellow_on"), YELLOW_ON_WRITE_TYPES);
            runtime.setAndCoerceProperty$Ex(CONTROL_YELLOW_LED, IMAGE_PROP, "yellow_led_on.jpg", TEXT_TYPE);
            return runtime.addGlobalVarToCurrentFormEnvironment(TURN_YELLOW_VAR, ONE);
        } else {
            runtime.callComponentMethod(BLUETOOTH_LE1, WRITE_STRINGS,
                    LList.list4(runtime.lookupGlobalVarInCurrentFormEnvironment(SERVICE_UUID_VAR,
                    runtime.$Stthe$Mnnull$Mnvalue$St),
                    runtime.lookupGlobalVarInCurrentFormEnvironment(RX_UUID_VAR, runtime.$Stthe$Mnnull$Mnvalue$St),
                    Boolean.FALSE, "yellow_off"), YELLOW_OFF_WRITE_TYPES);
            runtime.setAndCoerceProperty$Ex(CONTROL_YELLOW_LED, IMAGE_PROP, "led_off.jpg", TEXT_TYPE);
            return runtime.addGlobalVarToCurrentFormEnvironment(TURN_YELLOW_VAR, ZERO);
        }
    }

    /**
     * Like yellow, only the off image is set at startup.
     */
    static Object blueLedInit() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(CONTROL_BLUE_LED, IMAGE_PROP, "led_off.jpg", TEXT_TYPE);
    }

    static Object blueLedInitDef() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(CONTROL_BLUE_LED, IMAGE_PROP, "led_off.jpg", TEXT_TYPE);
    }

    /**
     * Same toggle as the red button, using the blue flag and "blue_on"/"blue_off". The images are
     * "blue_led_on.jpg" and "led_off.jpg".
     */
    public Object control_blue_led$Click() throws Throwable {
        runtime.setThisForm();
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(TURN_BLUE_VAR,
                runtime.$Stthe$Mnnull$Mnvalue$St), ZERO), BLUE_TEST_TYPES, "=") != Boolean.FALSE) {
            runtime.callComponentMethod(BLUETOOTH_LE1, WRITE_STRINGS,
                    LList.list4(runtime.lookupGlobalVarInCurrentFormEnvironment(SERVICE_UUID_VAR,
                    runtime.$Stthe$Mnnull$Mnvalue$St),
                    runtime.lookupGlobalVarInCurrentFormEnvironment(RX_UUID_VAR, runtime.$Stthe$Mnnull$Mnvalue$St),
                    Boolean.FALSE, "blue_on"), BLUE_ON_WRITE_TYPES);
            runtime.setAndCoerceProperty$Ex(CONTROL_BLUE_LED, IMAGE_PROP, "blue_led_on.jpg", TEXT_TYPE);
            return runtime.addGlobalVarToCurrentFormEnvironment(TURN_BLUE_VAR, ONE);
        } else {
            runtime.callComponentMethod(BLUETOOTH_LE1, WRITE_STRINGS,
                    LList.list4(runtime.lookupGlobalVarInCurrentFormEnvironment(SERVICE_UUID_VAR,
                    runtime.$Stthe$Mnnull$Mnvalue$St),
                    runtime.lookupGlobalVarInCurrentFormEnvironment(RX_UUID_VAR, runtime.$Stthe$Mnnull$Mnvalue$St),
                    Boolean.FALSE, "blue_off"), BLUE_OFF_WRITE_TYPES);
            runtime.setAndCoerceProperty$Ex(CONTROL_BLUE_LED, IMAGE_PROP, "led_off.jpg", TEXT_TYPE);
            return runtime.addGlobalVarToCurrentFormEnvironment(TURN_BLUE_VAR, ZERO);
        }
    }

    /**
     * Only the status text changes. The device list, hidden by Connected, is not made visible
     * again here, and the four LED flags keep their last values.
     */
    public Object BluetoothLE1$Disconnected() throws Throwable {
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(STATUS, TEXT_PROP, "Disconnected", TEXT_TYPE);
    }

    /**
     * Replaces the list's whole content with BluetoothLE1's DeviceList string on every DeviceFound
     * event, rather than appending. The list therefore always mirrors the component's full list,
     * in its order, which connect$Click relies on.
     */
    public Object BluetoothLE1$DeviceFound() throws Throwable {
        runtime.setThisForm();
        return runtime.setAndCoerceProperty$Ex(VUE_LISTE, ELEMENTS_FROM_STRING,
                runtime.getProperty$1(BLUETOOTH_LE1, DEVICE_LIST), TEXT_TYPE);
    }

    /**
     * On connection, the handler updates the status, hides the device list, and registers for
     * strings on the TX characteristic. It then writes "Connect" to the RX characteristic. The
     * flags are not reset, so button images from an earlier session remain.
     */
    public Object BluetoothLE1$Connected() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(STATUS, TEXT_PROP, "Connected", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(VUE_LISTE, VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
        // RegisterForStrings takes three arguments (service UUID, TX UUID, false), matching the
        // three types in REGISTER_FOR_STRINGS_TYPES. Reusing a four-entry type list here would not
        // match.
        runtime.callComponentMethod(BLUETOOTH_LE1, REGISTER_FOR_STRINGS,
                LList.list3(runtime.lookupGlobalVarInCurrentFormEnvironment(SERVICE_UUID_VAR,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.lookupGlobalVarInCurrentFormEnvironment(TX_UUID_VAR, runtime.$Stthe$Mnnull$Mnvalue$St),
                Boolean.FALSE), REGISTER_FOR_STRINGS_TYPES);
        // This write uses CONNECTED_WRITE_TYPES, the four-entry type list, because WriteStrings
        // takes one more argument than RegisterForStrings.
        return runtime.callComponentMethod(BLUETOOTH_LE1, WRITE_STRINGS,
                LList.list4(runtime.lookupGlobalVarInCurrentFormEnvironment(SERVICE_UUID_VAR,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.lookupGlobalVarInCurrentFormEnvironment(RX_UUID_VAR, runtime.$Stthe$Mnnull$Mnvalue$St),
                Boolean.FALSE, "Connect"), CONNECTED_WRITE_TYPES);
    }

    /**
     * Supplies the class name used to build generic event names in dispatchGenericEvent. Example:
     * a Button gives "Button". A null component throws NullPointerException.
     */
    public String getSimpleName(Object component) {
        return component.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so classic mode is already chosen when Form's own onCreate
        // runs.
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * Has an empty body, so every message passed here by the environment helpers and dispatchers
     * is discarded.
     */
    public void androidLogForm(Object message) {
    }

    /**
     * Formats its log line before calling put. Because androidLogForm discards it, the only effect
     * is put, which replaces any earlier binding of the same name.
     */
    public void addToFormEnvironment(Symbol name, Object val) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A",
                new Object[] {name, this.form$Mnenvironment, val}));
        this.form$Mnenvironment.put(name, val);
    }

    /**
     * Returns the default when the environment is null, so lookups made before run() has created
     * it do not throw.
     */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        boolean bound = form$Mnenvironment != null && form$Mnenvironment.isBound(name);
        return bound ? form$Mnenvironment.get(name) : defaultValue;
    }

    /**
     * Unlike the lookup above, this calls isBound on the environment without checking it. It must
     * only run after run() has created the environment, as dispatchEvent's callers do.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }

    /**
     * Same pattern as addToFormEnvironment, but writes into the environment reserved for global
     * variables.
     */
    public void addToGlobalVarEnvironment(Symbol name, Object val) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A",
                new Object[] {name, this.global$Mnvar$Mnenvironment, val}));
        this.global$Mnvar$Mnenvironment.put(name, val);
    }

    /**
     * Each entry is a pair of component name and event name, consed onto the front. $define walks
     * this list without reversing it, so events register in the opposite order to their queuing.
     */
    public void addToEvents(Object component, Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(component, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * Each entry is the four-element list (container, class name, component name, init thunk or
     * FALSE). $define reads these positions with car, cadr, caddr and cadddr, so the order must
     * not change.
     */
    public void addToComponents(Object container, Object type, Object component, Object init) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container, type, component, init),
                this.components$Mnto$Mncreate);
    }

    /**
     * Each entry is (name, thunk). The list is newest first, and $define reverses it so globals
     * are evaluated in queuing order.
     */
    public void addToGlobalVars(Object var, Object val) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Holds Promises, newest first. $define reverses the list before forcing each one.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    public void sendError(Object error) {
        // A null error is passed on as null instead of calling toString.
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Fetches the message by calling getMessage through Kawa's named-part lookup, then shows a
     * runtime error alert. The error type is the title when the exception is a YailRuntimeError,
     * and "Runtime Error" otherwise. "End Application" is the button text. Any failure here is
     * rethrown unchecked.
     */
    public void processException(Object ex) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_SYM));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns true only when a matching handler ran to completion. Trace for a scanner click: the
     * name is "scanner", bound to that Button, so lookupHandler builds "scanner$Click" and the
     * method applies it to the event's arguments.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        boolean handled = true;
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        // A component name with no binding unregisters its delegation, so the dispatcher stops
        // routing that component's event here.
        if (!isBoundInFormEnvironment(componentSymbol)) {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
            handled = false;
        } else if (lookupInFormEnvironment(componentSymbol) == component) {
            Object handler = lookupHandler(componentName, eventName);
            try {
                Scheme.apply.apply2(handler, LList.makeList(args, 0));
            } catch (StopBlocksExecution e) {
                handled = false;
            } catch (PermissionException e) {
                e.printStackTrace();
                // Fires PermissionDenied unless the event is this form's own PermissionNeeded
                // event. That case goes to the error alert instead, since re-raising a permission
                // event from the permission event handler would loop.
                if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
                    PermissionDenied(component, eventName, e.getPermissionNeeded());
                } else {
                    processException(e);
                }
                handled = false;
            } catch (Throwable th) {
                androidLogForm(th.getMessage());
                th.printStackTrace();
                processException(th);
                handled = false;
            }
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // The name has the shape any$<ClassName>$<Event>; for example, a Button's Click gives
        // "any$Button$Click". A missing binding comes back as Boolean.FALSE from the one-argument
        // lookup, and then nothing runs.
        SimpleSymbol genericEventName = misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component),
                "$", eventName));
        Object handler = lookupInFormEnvironment(genericEventName);
        if (handler != Boolean.FALSE) {
            try {
                // The generic handler receives the component, then the notAlreadyHandled flag as a
                // Scheme boolean, then the event's own arguments.
                Scheme.apply.apply2(handler, lists.cons(component,
                        lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (StopBlocksExecution e) {
                // The blocks asked to stop; nothing more to do.
            } catch (PermissionException e) {
                e.printStackTrace();
                if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
                    PermissionDenied(component, eventName, e.getPermissionNeeded());
                } else {
                    processException(e);
                }
            } catch (Throwable th) {
                androidLogForm(th.getMessage());
                th.printStackTrace();
                processException(th);
            }
        }
    }

    /**
     * Null names are passed as null. Otherwise both names are turned into strings and joined by
     * EventDispatcher.makeFullEventName, which gives names of the form "scanner$Click", matching
     * the handler symbols bound in run(). An unbound name yields Boolean.FALSE.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
                ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
    }

    @Override
    public void $define() {
        // Any throwable escaping the steps below is rethrown unchecked, except YailRuntimeError
        // from the creation phase, which the inner catch shows as an alert.
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // Fills the queues. A failing body is logged and shown, but $define continues with
                // whatever the body queued before it failed.
                run();
            } catch (Exception exception) {
                androidLogForm(exception.getMessage());
                processException(exception);
            }
            Screen1 = this;
            // Binds "Screen1" to this form, so top-level components, whose container symbol is
            // FORM_NAME, can find their parent in the creation loop.
            addToFormEnvironment(FORM_NAME, this);
            Pair eventPair;
            // Walks the events list head to tail, which registers the most recently queued event
            // first. A non-pair cell raises WrongType.
            for (Object rest = events$Mnto$Mnregister; rest != LList.Empty; rest = eventPair.getCdr()) {
                try {
                    eventPair = (Pair) rest;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "arg0", -2, rest);
                }
                Object eventInfo = eventPair.getCar();
                Object registeredName = lists.car.apply1(eventInfo);
                String componentName = registeredName == null ? null : registeredName.toString();
                Object registeredEvent = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentName,
                        registeredEvent == null ? null : registeredEvent.toString());
            }
            try {
                // Reversed once so components come out in queuing order. The same list drives
                // creation, init thunks and Initialize calls, so all three phases see the same
                // order.
                LList components = lists.reverse(components$Mnto$Mncreate);
                // Queued after run() has finished. Since the globals list is reversed later, the
                // null value is evaluated last among the globals.
                addToGlobalVars(NULL_VALUE_SYM, nullThunk);
                Pair afterCreationPair;
                // Forces the form-settings promises in queuing order before any component exists.
                for (Object rest = lists.reverse(form$Mndo$Mnafter$Mncreation); rest != LList.Empty;
                        rest = afterCreationPair.getCdr()) {
                    try {
                        afterCreationPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    misc.force(afterCreationPair.getCar());
                }
                Pair createPair;
                // Trace for the scanner entry: the container symbol Arrangement_horizontal3
                // resolves to the arrangement created earlier, Invoke.make builds a Button with it
                // as the constructor argument, the field "scanner" is set, and the button is bound
                // under "scanner" for later children and for dispatch.
                for (Object rest = components; rest != LList.Empty; rest = createPair.getCdr()) {
                    try {
                        createPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object componentInfo = createPair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    // If the container has not yet been created, the lookup returns Boolean.FALSE
                    // and the constructor call receives it. This is why parents must be queued
                    // before their children.
                    Object container = lookupInFormEnvironment(containerSymbol);
                    Object componentObject = Invoke.make.apply2(componentType, container);
                    // Sets the Java field whose name equals the component symbol, which is why
                    // each field must be spelled like its symbol.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    addToFormEnvironment(componentSymbol, componentObject);
                }
                // Each thunk is called now, after all components exist, and its result is stored
                // under the variable's symbol in the globals environment.
                Pair globalPair;
                for (Object rest = lists.reverse(global$Mnvars$Mnto$Mncreate); rest != LList.Empty;
                        rest = globalPair.getCdr()) {
                    try {
                        globalPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object varAndThunk = globalPair.getCar();
                    Object globalVarName = lists.car.apply1(varAndThunk);
                    Object valueThunk = lists.cadr.apply1(varAndThunk);
                    Symbol globalVarSymbol;
                    try {
                        globalVarSymbol = (Symbol) globalVarName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, globalVarName);
                    }
                    addToGlobalVarEnvironment(globalVarSymbol, Scheme.applyToArgs.apply1(valueThunk));
                }
                // Runs each component's property thunk after every component and global exists.
                // Entries holding Boolean.FALSE are skipped.
                Pair initPair;
                for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr()) {
                    try {
                        initPair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object componentInfo = initPair.getCar();
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                // Reads each component back from its field by name and passes it to
                // callInitialize, in creation order.
                Pair initializePair;
                for (Object rest = components; rest != LList.Empty; rest = initializePair.getCdr()) {
                    try {
                        initializePair = (Pair) rest;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, rest);
                    }
                    Object componentInfo = initializePair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    callInitialize(SlotGet.field.apply2(this, componentName));
                }
            } catch (YailRuntimeError exception) {
                processException(exception);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Joins the names of the given symbols into one symbol. Example: symbols any, $ and Button
     * give "any$Button". Names are consed in reverse and then reversed in place before
     * string-append. A non-symbol argument raises WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
        LList symbols = LList.makeList(argsArray, 0);
        LList names = LList.Empty;
        Object rest = symbols;
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
        CharSequence sequence;
        try {
            sequence = (CharSequence) joined;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, joined);
        }
        // A non-CharSequence result from string-append raises WrongType before any symbol is made.
        return misc.string$To$Symbol(sequence);
    }

    /**
     * Returns the null that becomes the *the-null-value* global when $define evaluates the
     * globals.
     */
    static Object nullValue() {
        return null;
    }

    // The last ModuleMethod argument packs the arity as (max << 12) | min.
    public Screen1() {
        ModuleInfo.register(this);
        // The frame's $main points back at this instance before any ModuleMethod is built on it.
        // Each ModuleMethod is built with the frame and a distinct index.
        Screen1$frame frame = new Screen1$frame();
        frame.$main = this;
        // Worked arities: 4097 is (1 << 12) | 1, exactly one argument. 8194 is (2 << 12) | 2,
        // exactly two. 16388 is (4 << 12) | 4, exactly four. 0 means no arguments.
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, GET_SIMPLE_NAME_SYM, 4097);
        onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 3, ANDROID_LOG_FORM_SYM, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, ADD_TO_FORM_ENV_SYM, 8194);
        // 8193 is (2 << 12) | 1, so lookup-in-form-environment accepts one or two arguments,
        // matching the two Java overloads with and without a default.
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, LOOKUP_IN_FORM_ENV_SYM, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, IS_BOUND_IN_FORM_ENV_SYM, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VAR_ENV_SYM, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 9, ADD_TO_EVENTS_SYM, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 10, ADD_TO_COMPONENTS_SYM, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, ADD_TO_GLOBAL_VARS_SYM, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, ADD_TO_FORM_DO_AFTER_CREATION_SYM,
                4097);
        send$Mnerror = new ModuleMethod(frame, 13, SEND_ERROR_SYM, 4097);
        process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 15, DISPATCH_EVENT_SYM, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 16, DISPATCH_GENERIC_EVENT_SYM, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 17, LOOKUP_HANDLER_SYM, 8194);
        // Unnamed thunks pass null as their name. Only this one gets a source-location property.
        nullThunk = new ModuleMethod(frame, 18, null, 0);
        nullThunk.setProperty("source-location", "/tmp/runtime7849708761755214547.scm:634");
        $define = new ModuleMethod(frame, 19, "$define", 0);
        // Reassigns the static thunk fields on every construction, so they always point at the
        // newest instance's frame.
        serviceUuidThunk = new ModuleMethod(frame, 20, null, 0);
        txUuidThunk = new ModuleMethod(frame, 21, null, 0);
        rxUuidThunk = new ModuleMethod(frame, 22, null, 0);
        turnRedThunk = new ModuleMethod(frame, 23, null, 0);
        turnGreenThunk = new ModuleMethod(frame, 24, null, 0);
        turnYellowThunk = new ModuleMethod(frame, 25, null, 0);
        turnBlueThunk = new ModuleMethod(frame, 26, null, 0);
        formSettingsThunk = new ModuleMethod(frame, 27, null, 0);
        // The event handlers get their full "component$Event" symbols as names. The init thunks
        // beside them stay unnamed.
        Screen1$Initialize = new ModuleMethod(frame, 28, SCREEN1_INITIALIZE, 0);
        Screen1$PermissionGranted = new ModuleMethod(frame, 29, SCREEN1_PERMISSION_GRANTED_SYM, 4097);
        scannerInit = new ModuleMethod(frame, 30, null, 0);
        scannerInitDef = new ModuleMethod(frame, 31, null, 0);
        scanner$Click = new ModuleMethod(frame, 32, SCANNER_CLICK_SYM, 0);
        stopInit = new ModuleMethod(frame, 33, null, 0);
        stopInitDef = new ModuleMethod(frame, 34, null, 0);
        stop$Click = new ModuleMethod(frame, 35, STOP_CLICK_SYM, 0);
        connectInit = new ModuleMethod(frame, 36, null, 0);
        connectInitDef = new ModuleMethod(frame, 37, null, 0);
        connect$Click = new ModuleMethod(frame, 38, CONNECT_CLICK_SYM, 0);
        disconnectInit = new ModuleMethod(frame, 39, null, 0);
        disconnectInitDef = new ModuleMethod(frame, 40, null, 0);
        disconnect$TouchUp = new ModuleMethod(frame, 41, DISCONNECT_TOUCH_UP_SYM, 0);
        disconnect$TouchDown = new ModuleMethod(frame, 42, DISCONNECT_TOUCH_DOWN_SYM, 0);
        statusInit = new ModuleMethod(frame, 43, null, 0);
        statusInitDef = new ModuleMethod(frame, 44, null, 0);
        horizontal2Init = new ModuleMethod(frame, 45, null, 0);
        horizontal2InitDef = new ModuleMethod(frame, 46, null, 0);
        label1Init = new ModuleMethod(frame, 47, null, 0);
        label1InitDef = new ModuleMethod(frame, 48, null, 0);
        horizontal4Init = new ModuleMethod(frame, 49, null, 0);
        horizontal4InitDef = new ModuleMethod(frame, 50, null, 0);
        redLedInit = new ModuleMethod(frame, 51, null, 0);
        redLedInitDef = new ModuleMethod(frame, 52, null, 0);
        control_red_led$Click = new ModuleMethod(frame, 53, RED_LED_CLICK_SYM, 0);
        greenLedInit = new ModuleMethod(frame, 54, null, 0);
        greenLedInitDef = new ModuleMethod(frame, 55, null, 0);
        control_green_led$Click = new ModuleMethod(frame, 56, GREEN_LED_CLICK_SYM, 0);
        yellowLedInit = new ModuleMethod(frame, 57, null, 0);
        yellowLedInitDef = new ModuleMethod(frame, 58, null, 0);
        control_yellow_led$Click = new ModuleMethod(frame, 59, YELLOW_LED_CLICK_SYM, 0);
        blueLedInit = new ModuleMethod(frame, 60, null, 0);
        blueLedInitDef = new ModuleMethod(frame, 61, null, 0);
        control_blue_led$Click = new ModuleMethod(frame, 62, BLUE_LED_CLICK_SYM, 0);
        BluetoothLE1$Disconnected = new ModuleMethod(frame, 63, BLE1_DISCONNECTED_HANDLER, 0);
        BluetoothLE1$DeviceFound = new ModuleMethod(frame, 64, BLE1_DEVICE_FOUND_HANDLER, 0);
        BluetoothLE1$Connected = new ModuleMethod(frame, 65, BLE1_CONNECTED_HANDLER, 0);
    }

    /**
     * Uses Boolean.FALSE as the default, which is why callers test lookups against Boolean.FALSE
     * rather than null.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    @Override
    public void run() {
        CallContext callContext = CallContext.getInstance();
        Consumer consumer = callContext.consumer;
        // Swaps in a consumer that discards everything, so values the REPL branches write go
        // nowhere when the body runs this way. The saved consumer is handed back to runCleanup.
        callContext.consumer = VoidConsumer.instance;
        Throwable th;
        try {
            // Any throwable from the body is captured instead of propagating. It is passed to
            // runCleanup with the saved consumer.
            run(callContext);
            th = null;
        } catch (Throwable thrown) {
            th = thrown;
        }
        ModuleBody.runCleanup(callContext, th, consumer);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
