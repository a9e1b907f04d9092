package com.talvelor.launcher.util;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.Objects;

/** An app's launcher activity for one user. */
public class ComponentKey {
    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) {
            return false;
        }
        ComponentKey other = (ComponentKey) o;
        return componentName.equals(other.componentName) && Objects.equals(user, other.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(componentName, user);
    }
}
