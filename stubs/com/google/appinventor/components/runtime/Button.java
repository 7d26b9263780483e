// Stand-in for App Inventor's Button (its runtime is served by no registry): a button that fires
// Click, TouchDown and TouchUp and can show an image from the app's assets.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import java.io.IOException;
import java.io.InputStream;

public class Button extends TextComponent<android.widget.Button> {
    private String image = "";

    public Button(ComponentContainer container) {
        super(container, new android.widget.Button(container.$form()));
        view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
        view.setOnTouchListener((touched, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                EventDispatcher.dispatchEvent(this, "TouchDown");
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                EventDispatcher.dispatchEvent(this, "TouchUp");
            }
            // Not consumed, so that a tap still clicks.
            return false;
        });
    }

    /** The colour as ARGB. */
    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }

    /** The asset file shown as the button's face. */
    public String Image() {
        return image;
    }

    public void Image(String path) throws IOException {
        try (InputStream in = view.getContext().getAssets().open(path)) {
            view.setBackground(Drawable.createFromStream(in, path));
        }
        image = path;
    }
}
