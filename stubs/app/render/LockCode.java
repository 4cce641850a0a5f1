// Stand-in for the game's LockCode, the item name that opens a locked container (host class missing from the first commit).
package app.render;

public class LockCode {
    private final String lock;

    public LockCode(String lock) {
        this.lock = lock;
    }

    public boolean isEmpty() {
        return this.lock == null || this.lock.isEmpty();
    }

    public String getLock() {
        return this.lock;
    }

    public void toNBT(CompoundTag compound) {
        compound.putString("Lock", this.lock);
    }
}
