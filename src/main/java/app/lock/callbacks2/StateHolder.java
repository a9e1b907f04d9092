/*
 * Keeps a reference to a lock window as its owner.
 */
package app.lock.callbacks2;

public final class StateHolder {
    public final LockWindow owner;

    public StateHolder(LockWindow owner) {
        super();
        this.owner = owner;
    }

}
