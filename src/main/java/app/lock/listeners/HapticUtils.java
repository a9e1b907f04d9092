package app.lock.listeners;

import app.util4.ResourceUtil;
import callback.CallbackHolder;
import payload.Payload;
import text.StringHelper;

public final class HapticUtils implements CallbackHolder.Action {
    /**
     * The pixel dimension is multiplied by factor, then offset is added. With offset 0.5 an int
     * cast rounds to nearest for positive results. Example: 4 px × 10 + 0.5 = 40.5, which becomes
     * 40.
     */
    public static float scaledDimension(int id, float factor, float offset) {
        return ResourceUtil.getDimensionPx(id) * factor + offset;
    }

    /**
     * Returns the first type from s_2.b(5) whose name matches. A null name matches type 1. An
     * unknown name throws NoSuchFieldException, unchecked and undeclared.
     */
    public static int hapticFeedbackTypeOf(String nativeName) {
        try {
            for (int type : androidx.datastore.preferences.protobuf.s_2.b(5)) {
                // Loại 1 không có tên gốc nên khớp với chuỗi null
                String name;
                switch (type) {
                    case 1:
                        name = null;
                        break;
                    case 2:
                        name = "HapticFeedbackType.lightImpact";
                        break;
                    case 3:
                        name = "HapticFeedbackType.mediumImpact";
                        break;
                    case 4:
                        name = "HapticFeedbackType.heavyImpact";
                        break;
                    case 5:
                        name = "HapticFeedbackType.selectionClick";
                        break;
                    default:
                        throw new NullPointerException();
                }
                if (name == null ? nativeName == null : name.equals(nativeName)) {
                    return type;
                }
            }
            throw new NoSuchFieldException(StringHelper.concat("No such HapticFeedbackType: ", nativeName));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Only forces a cast. A non-Payload argument throws ClassCastException, and null throws
     * NullPointerException from getClass.
     */
    @Override
    public void invoke(Object call) {
        ((Payload) call).getClass();
    }

    // Ném lại ngoại lệ đã kiểm tra mà không cần khai báo throws
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
