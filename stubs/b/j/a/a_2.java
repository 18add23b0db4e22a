// Stand-in for the support library's back-stack record (a fragment transaction).
package b.j.a;

public class a_2 extends A {
    public a_2(u manager) {
        super(manager.manager);
    }

    /** Queues an operation; op 1 adds the fragment to the container. */
    public void a(int containerId, h fragment, String tag, int op) {
        if (op == 1) {
            transaction.add(containerId, fragment, tag);
        }
    }
}
