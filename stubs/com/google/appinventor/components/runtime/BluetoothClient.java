// Stand-in for App Inventor's BluetoothClient (its runtime is served by no registry): the classic
// Bluetooth client that the form creates and no block of this app uses.
package com.google.appinventor.components.runtime;

public class BluetoothClient implements Component {
    private final Form form;

    public BluetoothClient(ComponentContainer container) {
        form = container.$form();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }
}
