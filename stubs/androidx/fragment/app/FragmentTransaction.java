// Stand-in for the fragment library's fragment transaction, on the framework's.
package androidx.fragment.app;

public class FragmentTransaction {
    public final android.app.FragmentManager manager;
    public final android.app.FragmentTransaction transaction;

    public FragmentTransaction(android.app.FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.beginTransaction();
    }

    /** Reattaches a detached fragment. */
    public FragmentTransaction attach(Fragment fragment) {
        transaction.attach(fragment);
        return this;
    }

    /** Commits and runs the transaction at once. */
    public int commit() {
        int id = transaction.commit();
        // The library's commit only schedules the transaction, while here it has run before commit
        // returns.
        manager.executePendingTransactions();
        return id;
    }
}
