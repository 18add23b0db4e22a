// Stand-in for the support library's fragment transaction, on the framework's.
package b.j.a;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class A {
    public final FragmentManager manager;
    public final FragmentTransaction transaction;

    public A(FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.beginTransaction();
    }

    /** Reattaches a detached fragment. */
    public A c(h fragment) {
        transaction.attach(fragment);
        return this;
    }

    /** Commits and runs the transaction at once. */
    public int b() {
        int id = transaction.commit();
        manager.executePendingTransactions();
        return id;
    }
}
