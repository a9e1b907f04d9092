package app.callback;

import applock.lockapps.fingerprint.password.applocker.R;

import app.batch.DeleteCallback;
import app.convert.MapConverter;
import app.junk.JunkRecord;
import app.locale.LocaleHelper;
import app.media.MediaLibrary;
import app.util4.ResourceUtil;

import c3.a_2;
import c3.e_2;
import c3.n_2;

import com.google.android.gms.internal.measurement.zzqi;
import com.google.android.gms.measurement.internal.zzfx;

import app.tasks3.p_2;

import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class PrivateSupport implements DeleteCallback, MapConverter, p_2 {

    public static final PrivateSupport INSTANCE = new PrivateSupport();
    public static String formatRelativeDate(long time) {
        try {
            Calendar now = Calendar.getInstance();
            now.setTime(new Date(System.currentTimeMillis()));

            Calendar target = Calendar.getInstance();
            target.setTime(new Date(time));

            int year = target.get(Calendar.YEAR);
            long todayDay = System.currentTimeMillis() / (1000 * 60 * 60 * 24);
            long targetDay = time / (1000 * 60 * 60 * 24);

            // 今天
            if (todayDay == targetDay) {
                return ResourceUtil.getStringRes(R.string.today);
            }

            // 昨天
            if (todayDay - targetDay == 1) {
                return ResourceUtil.getStringRes(R.string.yesterday);
            }

            // 其他日
            String month = "";
            switch (target.get(Calendar.MONTH) + 1) {
                case 1: month = ResourceUtil.getStringRes(R.string.jan); break;
                case 2: month = ResourceUtil.getStringRes(R.string.feb); break;
                case 3: month = ResourceUtil.getStringRes(R.string.mar); break;
                case 4: month = ResourceUtil.getStringRes(R.string.apr); break;
                case 5: month = ResourceUtil.getStringRes(R.string.may); break;
                case 6: month = ResourceUtil.getStringRes(R.string.jun); break;
                case 7: month = ResourceUtil.getStringRes(R.string.jul); break;
                case 8: month = ResourceUtil.getStringRes(R.string.aug); break;
                case 9: month = ResourceUtil.getStringRes(R.string.sep); break;
                case 10: month = ResourceUtil.getStringRes(R.string.oct); break;
                case 11: month = ResourceUtil.getStringRes(R.string.nov); break;
                case 12: month = ResourceUtil.getStringRes(R.string.dec); break;
            }
            int day = target.get(Calendar.DAY_OF_MONTH);

            StringBuilder sb = new StringBuilder();
            sb.append(month);
            if (!"zh".equalsIgnoreCase(LocaleHelper.getCurrentLocale().getLanguage())) {
                sb.append(".");
            }
            sb.append(day);
            if (year != now.get(Calendar.YEAR)) {
                sb.append(", ").append(year);
            }

            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isFeatureEnabled(String str) {
        a_2.d_2 holder = n_2.a;
        Collection features = Collections.unmodifiableSet(a_2.c);
        HashSet hashSet = new HashSet();
        for (Object item : features) {
            e_2 feature = (e_2) item;
            if (feature.b().equals(str)) {
                hashSet.add(feature);
            }
        }
        if (hashSet.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(str));
        }
        Iterator it = hashSet.iterator();
        boolean supported = false;
        while (it.hasNext()) {
            if (((e_2) it.next()).a()) {
                supported = true;
                break;
            }
        }
        return supported;
    }

    @Override
    public final void accept(List list) {
        MediaLibrary.getHistoryDao().applyBatch(list);
    }

    @Override
    public final Object fromMap(HashMap hashMap) {
        String str = String.valueOf(hashMap.get("a"));
        String str2 = String.valueOf(hashMap.get("b"));
        String str3 = String.valueOf(hashMap.get("c"));
        JunkRecord record = new JunkRecord();
        record.path = str3;
        record.name = str2;
        record.id = Long.parseLong(str);
        return record;
    }

    @Override
    public final Object zza() {
        List list = zzfx.a;
        long value = zzqi.zzd();
        return (int) value;
    }

}
