// Stand-in for the BluetoothLE extension (served by no registry), over Android's own Bluetooth LE
// API: the component that finds the ESP32, links to it and writes its commands.
package edu.mit.appinventor.ble;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;

public class BluetoothLE implements Component {
    private final Form form;

    public BluetoothLE(ComponentContainer container) {
        form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }
}
