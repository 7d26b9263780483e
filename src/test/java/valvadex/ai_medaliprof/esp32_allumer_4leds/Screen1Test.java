/*
 * Drives Screen1 under Robolectric through its real Android views and checks what it produces:
 * layout and properties, globals, the permission chain, event dispatch through the ModuleMethod
 * frame, scanning, a faked BLE link and the text each button writes. The helpers find views by
 * their position in the form's root layout, so a change in component order breaks row and status.
 * Setup order matters: permissions granted and devices queued with inRange must come before
 * launch, since Screen1 asks for permissions while it is being set up. The recorder, once bound
 * into the form environment, stores the arguments of each event it receives in calls.
 */
package valvadex.ai_medaliprof.esp32_allumer_4leds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import kawa.lang.Promise;
import kawa.lib.misc;
import kawa.standard.Scheme;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    private static final String CONNECT = "android.permission.BLUETOOTH_CONNECT";
    private static final String SCAN = "android.permission.BLUETOOTH_SCAN";
    /**
     * Used both to build the fake service in connect and to check the service and characteristic
     * reported with received strings.
     */
    private static final String SERVICE = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    private static final String TX = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";

    /** Every call a procedure bound by a test receives. */
    private final List<Object[]> calls = new ArrayList<>();
    /**
     * Returns null after storing the raw argument array, so a test sees what the handler was given
     * without the handler acting on the screen.
     */
    private final Procedure recorder = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            calls.add(args);
            return null;
        }
    };

    /**
     * setup() takes the activity through create, start and resume, so when this returns the views
     * exist and the first permission request has been made.
     */
    private static Screen1 launch() {
        return Robolectric.buildActivity(Screen1.class).setup().get();
    }

    /**
     * Child 0 of the content view is the form's root layout. Its children by index are the button
     * row (0), the status label (1), the device list (2), the title row (3) and the LED row (4).
     */
    private static ViewGroup row(Screen1 screen, int index) {
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) form.getChildAt(index);
    }

    /**
     * Grants at the application level only when allowing, because Screen1 may read the real grant
     * state. The result array has a single entry, which fits the one-permission requests Screen1
     * makes. A pending request must exist, or request is null.
     */
    private static void answer(Screen1 screen, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (allow) {
            shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    private static TextView status(Screen1 screen) {
        return (TextView) ((ViewGroup) row(screen, 0).getParent()).getChildAt(1);
    }

    /** Bluetooth on and two ESP32s in range, queued to answer the next scan. */
    private static BluetoothDevice[] inRange() {
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class)
                .getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice[] devices = new BluetoothDevice[2];
        for (int i = 0; i < devices.length; i++) {
            // The addresses differ only in their last digits, 01 and 02, and both devices are
            // named ESP32, so the list text tells the two apart.
            devices[i] = ShadowBluetoothDevice.newInstance("24:0A:C4:00:00:0" + (i + 1));
            shadowOf(devices[i]).setName("ESP32");
            // Queued on the shadow scanner before any scan starts, with RSSI -60, a null scan
            // record and timestamp 0.
            shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(devices[i], null, -60, 0L));
        }
        return devices;
    }

    /**
     * As a user: scans, picks the second ESP32 and connects. The device offers the UART service,
     * accepts notifications on TX and comes up. Returns the link.
     */
    private static BluetoothGatt connect(Screen1 screen, BluetoothDevice[] devices) {
        // The Scanner click starts the scan; idling delivers the queued results into the list
        // before an item is picked.
        row(screen, 0).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) row(screen, 2);
        // Position 1 is the second device, since the list keeps the order in which results were
        // queued.
        list.performItemClick(list.getChildAt(1), 1, 1);
        row(screen, 0).getChildAt(2).performClick();
        // The first GATT client opened on the picked device, created by the Connect click.
        BluetoothGatt gatt = shadowOf(devices[1]).getBluetoothGatts().get(0);
        BluetoothGattService uart = new BluetoothGattService(UUID.fromString(SERVICE),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // RX accepts writes. TX only notifies, and allowing notification on it lets Screen1's
        // subscription succeed.
        uart.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(UUID.fromString(TX),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        uart.addCharacteristic(tx);
        shadowOf(gatt).addDiscoverableService(uart);
        shadowOf(gatt).allowCharacteristicNotification(tx);
        // Fires the connection callback; the idle lets the Connected handler run and write before
        // this returns.
        shadowOf(gatt).notifyConnection(devices[1].getAddress());
        shadowOf(Looper.getMainLooper()).idle();
        return gatt;
    }

    /**
     * Only the latest write is kept, so each check must come directly after its action.
     */
    private static String written(BluetoothGatt gatt) {
        return new String(shadowOf(gatt).getLatestWrittenBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void opensWithEachComponentItsPropertiesAndTheGlobals() throws Throwable {
        Screen1 screen = launch();
        assertEquals("Screen1", screen.getTitle().toString());
        assertEquals("esp32_allumer_4leds", screen.AppName());
        assertTrue(screen.ShowListsAsJson());
        assertEquals("Responsive", screen.Sizing());

        // The form is row 0's parent, the root layout, so its child 2 is the device list.
        ViewGroup form = (ViewGroup) row(screen, 0).getParent();
        String[] names = {"Scanner", "Stop", "Connect", "Disconnect"};
        for (int i = 0; i < names.length; i++) {
            Button button = (Button) row(screen, 0).getChildAt(i);
            assertEquals(names[i], button.getText().toString());
            assertEquals(Typeface.BOLD, button.getTypeface().getStyle());
        }
        TextView status = status(screen);
        assertEquals(Typeface.BOLD, status.getTypeface().getStyle());
        assertEquals(16f, status.getTextSize(), 0.01f);
        // The two-word IntNum 4294901760 is the colour 0xFFFF0000.
        assertEquals(Color.RED, status.getCurrentTextColor());
        assertTrue(form.getChildAt(2) instanceof ListView);
        for (int index : new int[] {3, 4}) {
            LinearLayout row = (LinearLayout) row(screen, index);
            assertEquals(Gravity.CENTER_HORIZONTAL, row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.getLayoutParams().width);
        }
        TextView label = (TextView) row(screen, 3).getChildAt(0);
        assertEquals("Control three LEDs", label.getText().toString());
        assertEquals(Typeface.BOLD, label.getTypeface().getStyle());
        assertEquals(25f, label.getTextSize(), 0.01f);

        ViewGroup leds = row(screen, 4);
        assertEquals(4, leds.getChildCount());
        for (int i = 0; i < 2; i++) {
            Button led = (Button) leds.getChildAt(i);
            assertEquals(Typeface.BOLD, led.getTypeface().getStyle());
            assertEquals(18f, led.getTextSize(), 0.01f);
        }
        // Fully qualified because android.widget.Button is imported too. These are the App
        // Inventor components, whose Image() reads back the asset path.
        for (com.google.appinventor.components.runtime.Button led : new com.google.appinventor.components.runtime.Button[] {
                screen.control_red_led, screen.control_green_led, screen.control_yellow_led, screen.control_blue_led}) {
            assertEquals("led_off.jpg", led.Image());
        }

        assertEquals("6E400001-B5A3-F393-E0A9-E50E24DCCA9E", global(Screen1.SERVICE_UUID_VAR));
        assertEquals("6E400003-B5A3-F393-E0A9-E50E24DCCA9E", global(Screen1.TX_UUID_VAR));
        assertEquals("6E400002-B5A3-F393-E0A9-E50E24DCCA9E", global(Screen1.RX_UUID_VAR));
        for (Symbol led : new Symbol[] {Screen1.TURN_RED_VAR, Screen1.TURN_GREEN_VAR, Screen1.TURN_YELLOW_VAR,
                Screen1.TURN_BLUE_VAR}) {
            assertEquals(0, ((Number) global(led)).intValue());
        }
    }

    /**
     * With "unbound" as the default, a global that was never defined yields that string and fails
     * the assertion with a readable value rather than an exception.
     */
    private static Object global(Symbol name) throws Throwable {
        return runtime.lookupGlobalVarInCurrentFormEnvironment(name, "unbound");
    }

    /**
     * Screen1 asks for CONNECT at launch, and granting it triggers the SCAN request. After SCAN is
     * granted, the same request object is still the latest, so nothing more was asked.
     */
    @Test
    public void asksForConnectThenScanAndTheChainEndsThere() {
        Screen1 screen = launch();
        assertArrayEquals(new String[] {CONNECT}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        answer(screen, true);
        ShadowActivity.PermissionsRequest scan = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[] {SCAN}, scan.requestedPermissions);
        answer(screen, true);
        assertSame(scan, shadowOf(screen).getLastRequestedPermission());
    }

    /**
     * A CONNECT permission granted beforehand is skipped, so the request launch leaves behind is
     * SCAN.
     */
    @Test
    public void aPermissionAlreadyGrantedIsNotAskedForAndLeadsOnAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONNECT);
        Screen1 screen = launch();
        assertArrayEquals(new String[] {SCAN}, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
    }

    /**
     * Denying CONNECT shows a toast naming it, and SCAN is never requested.
     */
    @Test
    public void aDenialTellsTheUserAndAsksNothingMore() {
        Screen1 screen = launch();
        ShadowActivity.PermissionsRequest connect = shadowOf(screen).getLastRequestedPermission();
        answer(screen, false);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("BLUETOOTH_CONNECT"));
        assertSame(connect, shadowOf(screen).getLastRequestedPermission());
    }

    /**
     * Each call goes through Scheme's apply and reaches the frame by argument count.
     * get$Mnsimple$Mnname lands in apply1; lookup$Mnhandler, with the list spread into two
     * arguments, lands in apply2; the lookup with a default lands in apply2 under selector 5; and
     * the rx thunk lands in apply0.
     */
    @Test
    public void moduleMethodsRunTheScreen1MethodsTheyName() throws Throwable {
        Screen1 screen = launch();
        assertEquals("Label", Scheme.applyToArgs.apply2(screen.get$Mnsimple$Mnname, screen.status));
        assertSame(screen.scanner$Click, Scheme.apply.apply2(screen.lookup$Mnhandler, LList.list2("scanner", "Click")));
        // Nothing is bound to the symbol nothing, so the default "none" comes back.
        assertEquals("none", Scheme.applyToArgs.apply3(screen.lookup$Mnin$Mnform$Mnenvironment,
                misc.string$To$Symbol("nothing"), "none"));
        assertEquals("6E400002-B5A3-F393-E0A9-E50E24DCCA9E", Scheme.applyToArgs.apply1(Screen1.rxUuidThunk));
        assertSame(misc.string$To$Symbol("scanner$Click"),
                Screen1.symbolAppend(new Object[] {Screen1.SCANNER, misc.string$To$Symbol("$Click")}));

        // Bound as the generic handler for any Button's Click. The frame holds only TouchDown and
        // TouchUp handlers for Disconnect, so its click reaches the recorder with the component
        // and Boolean.TRUE.
        Symbol anyButtonClick = misc.string$To$Symbol("any$Button$Click");
        Scheme.applyToArgs.apply3(screen.add$Mnto$Mnform$Mnenvironment, anyButtonClick, recorder);
        row(screen, 0).getChildAt(3).performClick();
        assertEquals(1, calls.size());
        assertArrayEquals(new Object[] {screen.disconnect, Boolean.TRUE}, calls.get(0));
    }

    /**
     * Dispatching to a name bound to nothing unregisters ghost's Click, so binding ghost and
     * ghost$Click afterwards does not revive it, and the Disconnect click then calls nothing.
     */
    @Test
    public void anUnboundNameIsUnregisteredSoItsEventsStopThere() {
        Screen1 screen = launch();
        EventDispatcher.registerEventForDelegation(screen, "ghost", "Click");
        screen.dispatchEvent(screen.disconnect, "ghost", "Click", new Object[0]);
        screen.addToFormEnvironment(misc.string$To$Symbol("ghost"), screen.disconnect);
        screen.addToFormEnvironment(misc.string$To$Symbol("ghost$Click"), recorder);
        row(screen, 0).getChildAt(3).performClick();
        assertTrue(calls.isEmpty());
    }

    /**
     * A Promise keeps its first result, so the second force does not rerun the settings and the
     * title set in between stays.
     */
    @Test
    public void formSettingsRunOnceHoweverOftenForced() throws Throwable {
        Screen1 screen = launch();
        Promise settings = new Promise(Screen1.formSettingsThunk);
        misc.force(settings);
        screen.setTitle("Renamed");
        misc.force(settings);
        assertEquals("Renamed", screen.getTitle().toString());
    }

    /**
     * PermissionGranted is dispatched with a Package as its argument. The handler fails on the
     * unbound $permissionName, and the runtime shows the error in an alert instead of throwing.
     */
    @Test
    public void anErrorInAHandlerIsShownAndItsButtonEndsTheApp() {
        Screen1 screen = launch();
        EventDispatcher.dispatchEvent(screen, "PermissionGranted", Package.getPackage("java.lang"));
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unbound Variable", shadowOf(alert).getTitle().toString());
        assertEquals("The variable $permissionName is not bound in the current context",
                shadowOf(alert).getMessage().toString());
        Button end = alert.getButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("End Application", end.getText().toString());
        // The neutral button finishes the activity once the posted work runs.
        end.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /**
     * With only CONNECT granted, a Scanner click shows a toast naming BLUETOOTH_SCAN and leaves
     * both status and list empty. Once SCAN is granted, status reads Recherche at once, and the
     * two results arrive in queue order after idling.
     */
    @Test
    public void scannerListsTheDevicesFoundInOrderOnlyOnceScanningIsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONNECT);
        inRange();
        Screen1 screen = launch();
        View scanner = row(screen, 0).getChildAt(0);
        ListView list = (ListView) row(screen, 2);
        scanner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("BLUETOOTH_SCAN"));
        assertEquals("", status(screen).getText().toString());
        assertEquals(0, list.getCount());

        shadowOf(screen.getApplication()).grantPermissions(SCAN);
        scanner.performClick();
        assertEquals("Recherche", status(screen).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getCount());
        assertEquals("ESP32 24:0A:C4:00:00:01", list.getItemAtPosition(0));
        assertEquals("ESP32 24:0A:C4:00:00:02", list.getItemAtPosition(1));
    }

    /**
     * There is one active scan after Scanner and none after Stop; Stop raises no alert and leaves
     * the status text as Scanner set it.
     */
    @Test
    public void stopEndsTheScanThatScannerStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONNECT, SCAN);
        inRange();
        Screen1 screen = launch();
        ShadowBluetoothLeScanner scanner = shadowOf(screen.getSystemService(BluetoothManager.class).getAdapter()
                .getBluetoothLeScanner());
        row(screen, 0).getChildAt(0).performClick();
        assertEquals(1, scanner.getActiveScans().size());
        row(screen, 0).getChildAt(1).performClick();
        assertEquals(0, scanner.getActiveScans().size());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Recherche", status(screen).getText().toString());
    }

    @Test
    public void connectLinksToThePickedDeviceWhichThenSendsOnTx() throws Throwable {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONNECT, SCAN);
        BluetoothDevice[] devices = inRange();
        Screen1 screen = launch();
        // Connect before any scan finds an empty list, which shows as an alert about index 0 of 0
        // found.
        row(screen, 0).getChildAt(2).performClick();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No device at index 0 of the 0 found", shadowOf(alert).getMessage().toString());

        BluetoothGatt gatt = connect(screen, devices);
        assertEquals("Connected", status(screen).getText().toString());
        // Once connected, the device list is GONE and the word Connect has been written to the
        // device.
        assertEquals(View.GONE, row(screen, 2).getVisibility());
        assertEquals("Connect", written(gatt));

        Scheme.applyToArgs.apply3(screen.add$Mnto$Mnform$Mnenvironment,
                misc.string$To$Symbol("any$BluetoothLE$StringsReceived"), recorder);
        BluetoothGattCharacteristic tx = gatt.getService(UUID.fromString(SERVICE)).getCharacteristic(UUID.fromString(TX));
        tx.setValue("LEDs ready");
        // Calling the GATT callback directly acts as a TX notification from the device. The
        // handler bound above receives the BluetoothLE component, TRUE, the service and TX UUIDs
        // and the text.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, tx);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new Object[] {screen.BluetoothLE1, Boolean.TRUE, SERVICE, TX, "LEDs ready"}, calls.get(0));
    }

    /**
     * Disconnect writes and sets the status on the press, and only the release closes the link;
     * the idle lets the Disconnected handler update the status.
     */
    @Test
    public void disconnectWritesWhenPressedAndEndsTheLinkWhenReleased() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONNECT, SCAN);
        BluetoothDevice[] devices = inRange();
        Screen1 screen = launch();
        BluetoothGatt gatt = connect(screen, devices);
        View disconnect = row(screen, 0).getChildAt(3);
        disconnect.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("Disconnect", written(gatt));
        assertEquals("Disconnect", status(screen).getText().toString());
        disconnect.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(gatt).isConnected());
        assertEquals("Disconnected", status(screen).getText().toString());
    }

    /**
     * Each LED button toggles. The first click writes colour_on and shows the lit image; the
     * second writes colour_off and restores led_off.jpg, for example red_on then red_off.
     */
    @Test
    public void eachLedButtonSwitchesItsLedOnThenOff() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONNECT, SCAN);
        BluetoothDevice[] devices = inRange();
        Screen1 screen = launch();
        BluetoothGatt gatt = connect(screen, devices);
        String[] colours = {"red", "green", "yellow", "blue"};
        com.google.appinventor.components.runtime.Button[] leds = {screen.control_red_led, screen.control_green_led,
                screen.control_yellow_led, screen.control_blue_led};
        for (int i = 0; i < colours.length; i++) {
            View led = row(screen, 4).getChildAt(i);
            led.performClick();
            assertEquals(colours[i] + "_on", written(gatt));
            assertEquals(colours[i] + "_led_on.jpg", leds[i].Image());
            led.performClick();
            assertEquals(colours[i] + "_off", written(gatt));
            assertEquals("led_off.jpg", leds[i].Image());
        }
    }

    /**
     * A click before connecting raises the BluetoothLE alert and keeps the off image. The same
     * button clicked after connecting writes red_on, so the failed click left the red state off.
     */
    @Test
    public void anLedClickWhileNotConnectedIsShownAndChangesNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONNECT, SCAN);
        BluetoothDevice[] devices = inRange();
        Screen1 screen = launch();
        View red = row(screen, 4).getChildAt(0);
        red.performClick();
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("BluetoothLE", shadowOf(alert).getTitle().toString());
        assertEquals("Not connected to a Bluetooth LE device", shadowOf(alert).getMessage().toString());
        assertEquals("End Application", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("led_off.jpg", screen.control_red_led.Image());

        BluetoothGatt gatt = connect(screen, devices);
        red.performClick();
        assertEquals("red_on", written(gatt));
    }
}
