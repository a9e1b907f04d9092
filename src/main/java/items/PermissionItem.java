package items;

import app.util4.ResourceUtil;

/**
 * One row of the permission dialogs (ApplyPermissionDialog): resId names the permission and is its
 * id, titleRes explains it; missing rows can still be tapped to go and grant it.
 */
public final class PermissionItem {
    public int resId;
    public int titleRes;
    public String text;
    public boolean granted;
    public boolean missing;
    public boolean highlighted;

    public PermissionItem() {
    }

    public PermissionItem(int resId, int titleRes) {
        this.resId = resId;
        this.titleRes = titleRes;
        // A fixed row is shown unchecked, as still to grant.
        this.text = ResourceUtil.getStringRes(resId);
        this.missing = true;
    }
}
