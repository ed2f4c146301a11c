// Stand-in for Fabric API's TransactionContext.
package net.fabricmc.fabric.api.transfer.v1.transaction;

public interface TransactionContext {
    Transaction openNested();

    /** Runs the action if this transaction, or an outer one it is committed into, aborts. */
    void onAbort(Runnable undo);
}
