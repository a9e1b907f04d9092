/*
 * Pools up to four FindState objects, which collect a subscriber class's methods during lookup.
 * obtainState empties the first filled slot, or makes a new state when every slot is empty.
 * collectAndRelease copies the collected methods, resets every field of the state and stores it in
 * the first empty slot; when all four slots are full, the state is simply dropped. Both methods
 * lock statePool. A released state may be handed to another thread, so the caller must not keep
 * using it.
 */
package app.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class FindStateUtils {
    public static final ConcurrentHashMap stateCache;
    public static final FindState[] statePool;

    static {
        stateCache = new ConcurrentHashMap();
        // Four slots, matching the bound of 4 in both loops below.
        statePool = new FindState[4];
    }

    public static ArrayList collectAndRelease(FindState findState) {
        // The copy is taken before clear, so the caller keeps the methods after the state is wiped
        // and reused.
        ArrayList arrayList = new ArrayList(findState.subscriberMethods);
        findState.subscriberMethods.clear();
        findState.anyMethodByEventType.clear();
        findState.subscriberClassByMethodKey.clear();
        findState.methodKeyBuilder.setLength(0);
        findState.subscriberClass = null;
        findState.skipSuperClasses = false;
        // Return the state to the first free pool slot.
        synchronized (statePool) {
            int i = 0;
            while (true) {
                // With all four slots full, the loop ends without storing the state.
                if (i >= 4) {
                    break;
                }
                FindState[] findStateArr = statePool;
                if (findStateArr[i] == null) {
                    findStateArr[i] = findState;
                    break;
                }
                i++;
            }
        }
        return arrayList;
    }

    /**
     * Hands out a pooled state and nulls its slot, so two callers never get the same instance from
     * the pool.
     */
    public static FindState obtainState() {
        synchronized (statePool) {
            int i = 0;
            while (i < 4) {
                FindState[] findStateArr = statePool;
                FindState findState = findStateArr[i];
                if (findState != null) {
                    findStateArr[i] = null;
                    return findState;
                }
                i++;
            }
        }
        return new FindState();
    }

    /**
     * Scratch state for one lookup. Its maps and key builder are reused across lookups after
     * collectAndRelease resets them.
     */
    public static final class FindState {
        public final ArrayList subscriberMethods = new ArrayList();
        public final HashMap anyMethodByEventType = new HashMap();
        public final HashMap subscriberClassByMethodKey = new HashMap();
        public final StringBuilder methodKeyBuilder = new StringBuilder(128);
        public Class<?> subscriberClass;
        public boolean skipSuperClasses;

        // Keeps the most specific declaring class for each method signature.
        public final boolean checkAdd(Method method, Class<?> cls) {
            // The key is method name plus '>' plus cls's name, e.g. "onEvent>app.Foo", so the same
            // method name with different parameter classes gives different keys.
            StringBuilder sb = this.methodKeyBuilder;
            sb.setLength(0);
            sb.append(method.getName());
            sb.append('>');
            sb.append(cls.getName());
            String sb2 = sb.toString();
            Class<?> declaringClass = method.getDeclaringClass();
            Class cls2 = (Class) this.subscriberClassByMethodKey.put(sb2, declaringClass);
            // Accepts the first class seen for a key, or one that is the same as or a subclass of
            // the earlier one. Example: Sub is scanned first for onEvent(Foo), then Base; put
            // returns Sub, Sub.isAssignableFrom(Base) is false, so Base's method is rejected.
            if (cls2 == null || cls2.isAssignableFrom(declaringClass)) {
                return true;
            }
            // Restores the earlier, more specific class that put just overwrote.
            this.subscriberClassByMethodKey.put(sb2, cls2);
            return false;
        }
    }
}
