// Stand-in for App Inventor's Label (its runtime is served by no registry): a line of text.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label extends TextComponent<TextView> {
    public Label(ComponentContainer container) {
        super(container, new TextView(container.$form()));
    }

    /** The colour as ARGB. */
    public void TextColor(int argb) {
        view.setTextColor(argb);
    }
}
