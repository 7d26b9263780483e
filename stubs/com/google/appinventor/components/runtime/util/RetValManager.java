// Stand-in for App Inventor's RetValManager (its runtime is served by no registry): where errors go
// for the developer; a packaged app has no companion, so they go to the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static void sendError(String error) {
        Log.e("RetValManager", String.valueOf(error));
    }
}
