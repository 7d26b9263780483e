// Stand-in for App Inventor's ComponentContainer (its runtime is served by no registry): the form
// or arrangement that a component is built in.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer {
    Form $form();

    /** Shows a child component's view in this container. */
    void $add(View child);
}
