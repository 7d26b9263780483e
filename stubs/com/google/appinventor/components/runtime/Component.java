// Stand-in for App Inventor's Component (its runtime is served by no registry): what this app's
// components have in common.
package com.google.appinventor.components.runtime;

public interface Component {
    /** The form whose blocks handle this component's events. */
    HandlesEventDispatching getDispatchDelegate();
}
