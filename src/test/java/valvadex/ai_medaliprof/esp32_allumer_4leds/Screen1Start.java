/*
 * Launches Screen1 as on a device, answers its permission requests in turn, then dumps the
 * resulting view tree to standard output and renders the window to a PNG. The answering loop runs
 * until Screen1 stops making new requests, so a screen that asks for permissions one after another
 * has each of them granted.
 */
package valvadex.ai_medaliprof.esp32_allumer_4leds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: does the host's part and no more. Bluetooth on, Screen1 launched, each permission
 * request answered as a user tapping Allow; then prints each view of the screen and writes
 * target/screen1.png. Run with: mvn -B test -Dtest=Screen1Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Screen1Start {
    @Test
    public void start() throws Exception {
        BluetoothManager manager = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class);
        // Enabled before the activity is built, so the adapter already reads as on while Screen1
        // sets up.
        shadowOf(manager.getAdapter()).setEnabled(true);
        Activity screen = Robolectric.buildActivity(Screen1.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.PermissionsRequest answered = null;
        // Compares by reference. Each granted request may make Screen1 ask for the next one
        // (CONNECT, then SCAN), and the loop ends once the latest request is the one just
        // answered. With no request at all, both sides are null and the body never runs.
        for (ShadowActivity.PermissionsRequest request; (request = shadow.getLastRequestedPermission()) != answered; ) {
            answered = request;
            System.out.println("Allow " + String.join(", ", request.requestedPermissions));
            shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
            // One GRANTED code per requested permission, so the two arrays match in length
            // whatever the request holds.
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        // Runs the work Screen1 posted to the main thread during the grants, before the views are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Title: " + screen.getTitle());
        print(screen.findViewById(android.R.id.content), "");
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size under the 360 by 640 dp qualifier; a zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen1.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen1.png");
    }

    /**
     * Prints depth-first, two spaces per level. Buttons are TextViews, so their labels print too,
     * and any visibility other than VISIBLE (INVISIBLE or GONE) prints as hidden.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                + (view.getVisibility() == View.VISIBLE ? " visible" : " hidden"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
