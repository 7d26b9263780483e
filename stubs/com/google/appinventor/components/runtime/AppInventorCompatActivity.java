// Stand-in for App Inventor's AppInventorCompatActivity (its runtime is served by no registry): the
// Activity that forms extend.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
    private static boolean classicMode;

    /** Whether the compiled blocks asked for the classic look. */
    public static void setClassicModeFromYail(boolean classic) {
        classicMode = classic;
    }
}
