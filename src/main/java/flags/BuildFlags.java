package flags;

/** Marks the screens over which no app-open ad is shown. */
public interface BuildFlags {
}
