package app.render;

public class ElapsedTimer {
    private long start = System.currentTimeMillis();

    public void reset() {
        this.start = System.currentTimeMillis();
    }

    public long elapsedMillis() {
        return System.currentTimeMillis() - this.start;
    }

    public boolean hasElapsed(double millis) {
        return this.elapsedMillis() >= millis;
    }
}
