// Stand-in for Fabric API's Transaction: changes are undone on abort, or when closed without commit.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayList;
import java.util.List;

public final class Transaction implements TransactionContext, AutoCloseable {
    private final Transaction parent;
    private final List<Runnable> undo = new ArrayList<>();
    private boolean open = true;

    private Transaction(Transaction parent) { this.parent = parent; }

    public static Transaction openOuter() { return new Transaction(null); }

    @Override
    public Transaction openNested() { return new Transaction(this); }

    @Override
    public void onAbort(Runnable action) { undo.add(action); }

    /** A nested transaction's changes become part of its parent. */
    public void commit() {
        if (parent != null) parent.undo.addAll(undo);
        open = false;
    }

    public void abort() {
        for (int i = undo.size() - 1; i >= 0; i--) undo.get(i).run();
        open = false;
    }

    @Override
    public void close() { if (open) abort(); }
}
