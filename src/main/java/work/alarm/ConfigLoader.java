package work.alarm;

/**
 * Something that loads its configuration when asked; initAsync runs the load on the calling
 * (background) thread.
 */
public interface ConfigLoader {
    void load();

    static void initAsync(ConfigLoader loader) {
        loader.load();
    }
}
