// Stand-in for the BluetoothLE extension (served by no registry), over Android's own Bluetooth LE
// API: the component that finds the ESP32, links to it and writes its commands.
package edu.mit.appinventor.ble;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothLE implements Component {
    private static final String ERROR_TYPE = "BluetoothLE";

    private final Form form;
    // Bluetooth calls back on its own threads; the blocks run on the main one.
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BluetoothDevice> devices = new ArrayList<>();
    private BluetoothGatt gatt;
    // The link once its services are known; null while not connected.
    private BluetoothGatt connected;
    // How the text of each registered characteristic is read.
    private final Map<UUID, Charset> registered = new HashMap<>();

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            main.post(() -> {
                if (!devices.contains(result.getDevice())) {
                    devices.add(result.getDevice());
                    EventDispatcher.dispatchEvent(BluetoothLE.this, "DeviceFound");
                }
            });
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt link, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                link.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                main.post(() -> {
                    link.close();
                    gatt = null;
                    connected = null;
                    EventDispatcher.dispatchEvent(BluetoothLE.this, "Disconnected");
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt link, int status) {
            main.post(() -> {
                connected = link;
                EventDispatcher.dispatchEvent(BluetoothLE.this, "Connected");
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt link, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            // Passes the characteristic's value as one string, decoded with the charset that
            // RegisterForStrings stored for its UUID. The BluetoothLE extension's StringsReceived
            // gives its values as a list of strings instead.
            main.post(() -> EventDispatcher.dispatchEvent(BluetoothLE.this, "StringsReceived",
                    characteristic.getService().getUuid().toString().toUpperCase(),
                    characteristic.getUuid().toString().toUpperCase(),
                    new String(value, registered.get(characteristic.getUuid()))));
        }
    };

    public BluetoothLE(ComponentContainer container) {
        form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    /** Starts a new scan from an empty list; each new device found fires DeviceFound. */
    public void StartScanning() {
        requirePermission("BLUETOOTH_SCAN");
        devices.clear();
        form.getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeScanner().startScan(scanCallback);
    }

    /** The devices found, in order: each one's name and address, separated by commas. */
    public String DeviceList() {
        List<String> entries = new ArrayList<>();
        for (BluetoothDevice device : devices) {
            entries.add(device.getName() == null ? device.getAddress() : device.getName() + " " + device.getAddress());
        }
        return String.join(",", entries);
    }

    /** Ends the scan that StartScanning started. */
    public void StopScanning() {
        requirePermission("BLUETOOTH_SCAN");
        form.getSystemService(BluetoothManager.class).getAdapter().getBluetoothLeScanner().stopScan(scanCallback);
    }

    /** Links to the device at this place in DeviceList, from 1; Connected fires once it is ready. */
    public void Connect(int index) {
        requirePermission("BLUETOOTH_CONNECT");
        if (index < 1 || index > devices.size()) {
            throw new YailRuntimeError("No device at index " + index + " of the " + devices.size() + " found",
                    ERROR_TYPE);
        }
        gatt = devices.get(index - 1).connectGatt(form, false, gattCallback);
    }

    /** Ends the link; Disconnected fires when it is down. */
    public void Disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public void WriteStrings(String service, String characteristic, boolean utf16, String text) {
        BluetoothGattCharacteristic target = characteristic(service, characteristic);
        target.setValue(text.getBytes(charset(utf16)));
        if (!connected.writeCharacteristic(target)) {
            throw new YailRuntimeError("Could not write to " + characteristic, ERROR_TYPE);
        }
    }

    /** Text that the characteristic then sends fires StringsReceived. */
    public void RegisterForStrings(String service, String characteristic, boolean utf16) {
        BluetoothGattCharacteristic target = characteristic(service, characteristic);
        registered.put(target.getUuid(), charset(utf16));
        if (!connected.setCharacteristicNotification(target, true)) {
            throw new YailRuntimeError("Could not register for " + characteristic, ERROR_TYPE);
        }
    }

    private void requirePermission(String name) {
        if (form.checkSelfPermission("android.permission." + name) != PackageManager.PERMISSION_GRANTED) {
            throw new PermissionException(name);
        }
    }

    private BluetoothGattCharacteristic characteristic(String service, String characteristic) {
        if (connected == null) {
            throw new YailRuntimeError("Not connected to a Bluetooth LE device", ERROR_TYPE);
        }
        BluetoothGattService found = connected.getService(UUID.fromString(service));
        BluetoothGattCharacteristic target = found == null ? null
                : found.getCharacteristic(UUID.fromString(characteristic));
        if (target == null) {
            throw new YailRuntimeError("No characteristic " + characteristic + " in service " + service, ERROR_TYPE);
        }
        return target;
    }

    private static Charset charset(boolean utf16) {
        return utf16 ? StandardCharsets.UTF_16LE : StandardCharsets.UTF_8;
    }
}
