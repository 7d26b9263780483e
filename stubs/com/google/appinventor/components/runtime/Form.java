// Stand-in for App Inventor's Form (its runtime is served by no registry): the screen that builds
// the blocks' components in a vertical layout and fires the form's own events.
package com.google.appinventor.components.runtime;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.reflect.Method;

public abstract class Form extends AppInventorCompatActivity
        implements Component, ComponentContainer, HandlesEventDispatching {
    private static final int PERMISSION_REQUEST = 1;
    private static Form activeForm;

    private LinearLayout layout;
    private String appName;
    private boolean showListsAsJson;
    private String sizing;

    /** Builds the screen, runs the blocks' definitions, then fires Initialize. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    public abstract void $define();

    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this;
    }

    @Override
    public Form $form() {
        return this;
    }

    /** Components take their own size unless a Width says otherwise. */
    @Override
    public void $add(View child) {
        layout.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Runs the component's own Initialize, where it has one. */
    public void callInitialize(Object component) throws Throwable {
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
                method.invoke(component);
            }
        }
    }

    public void AppName(String appName) {
        this.appName = appName;
    }

    public String AppName() {
        return appName;
    }

    public void ShowListsAsJson(boolean showListsAsJson) {
        this.showListsAsJson = showListsAsJson;
    }

    public boolean ShowListsAsJson() {
        return showListsAsJson;
    }

    public void Sizing(String sizing) {
        this.sizing = sizing;
    }

    public String Sizing() {
        return sizing;
    }

    public void Title(String title) {
        setTitle(title);
    }

    /**
     * Asks the user for a permission given by its short name, such as BLUETOOTH_CONNECT. One
     * already granted fires PermissionGranted at once.
     */
    public void AskForPermission(String permissionName) {
        String permission = "android.permission." + permissionName;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            PermissionGranted(permissionName);
        } else {
            requestPermissions(new String[] {permission}, PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            String permissionName = permissions[i].substring(permissions[i].lastIndexOf('.') + 1);
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                PermissionGranted(permissionName);
            } else {
                PermissionDenied(this, "AskForPermission", permissionName);
            }
        }
    }

    /** Event: the permission with this short name was granted. */
    public void PermissionGranted(String permissionName) {
        EventDispatcher.dispatchEvent(this, "PermissionGranted", permissionName);
    }

    /** Tells the user which permission was refused. */
    public void PermissionDenied(Component component, String functionName, String permissionName) {
        Toast.makeText(this, "Permission " + permissionName + " was denied", Toast.LENGTH_LONG).show();
    }
}
