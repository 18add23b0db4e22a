// Stand-in for the fragment library's back-stack record (a fragment transaction).
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManagerImpl manager) {
        super(manager.manager);
    }

    /** Queues an operation; op 1 adds the fragment to the container. */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // Any other opcmd is dropped here, where the library queues it as given.
        if (opcmd == 1) {
            transaction.add(containerViewId, fragment, tag);
        }
    }
}
