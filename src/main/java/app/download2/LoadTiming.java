package app.download2;

/** A download's speed baseline: the bytes it had at a moment (ms). */
public final class LoadTiming {
    public long time;
    public long value;
}
