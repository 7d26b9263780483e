// Stand-in for Kawa's gnu.mapping.CallContext (Kawa 1.x is served by no registry): the state of the
// running thread's calls, here the consumer that results are written to.
package gnu.mapping;

import gnu.lists.Consumer;

public class CallContext {
    private static final ThreadLocal<CallContext> current = ThreadLocal.withInitial(CallContext::new);

    public Consumer consumer;

    public static CallContext getInstance() {
        return current.get();
    }
}
