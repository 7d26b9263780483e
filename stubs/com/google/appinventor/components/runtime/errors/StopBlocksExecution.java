// Stand-in for App Inventor's StopBlocksExecution (its runtime is served by no registry): thrown to
// end the running blocks without an error.
package com.google.appinventor.components.runtime.errors;

public class StopBlocksExecution extends RuntimeException {
}
