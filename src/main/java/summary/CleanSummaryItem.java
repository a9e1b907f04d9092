package summary;

/**
 * One row of the cleaner's entry lists (cleaner home, clean result): its icon, its title string
 * and the size shown, null while that size is still being worked out.
 */
public class CleanSummaryItem {
    public final int iconRes;
    public final int titleResId;
    public Long value;

    public CleanSummaryItem(int iconRes, int titleResId, Long value) {
        this.iconRes = iconRes;
        this.titleResId = titleResId;
        this.value = value;
    }
}
