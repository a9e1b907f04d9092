/*
 * Acts as a fixed rewarded-ad reward and also holds static helpers. One helper turns an install
 * referrer string into a numeric source code, and another reads free internal storage in
 * megabytes. The rest lazily create shared helper, factory and main-thread executor singletons.
 * Each getter takes a lock on the holder's class only while the instance is still null.
 */
package app.util4;

import executors.DefaultFactory;
import executors.MainExecutor;
import executors.MainExecutorHolder;
import executors.SharedHelper;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import com.google.android.gms.ads.rewarded.RewardItem;

import text.regex.StringReplacer;
import text.regex.StringUtils;

import java.util.List;


/**
 * Serves as a fixed reward (amount 1, empty type).
 */
public final class SourceClassifier implements RewardItem {
   public final int kind;
   public static final SourceClassifier KIND_SIX = new SourceClassifier(6);
   public static final SourceClassifier KIND_FIVE = new SourceClassifier(5);

   public SourceClassifier(int i) {
      this.kind = i;
   }

   public int getAmount() {
      return 1;
   }

   public String getType() {
      return "";
   }

   /**
    * Classify source of install
    */
   public static final int classifySource(String referrerUrl) {   
      // The checks run in this order and the first match wins: gclid gives 1, applovin gives 4,
      // moloco gives 6, and a match from isOrganicSource gives 3. Otherwise the result is 0 when
      // either utm_medium value is found and 99 when neither is, so a referrer matching nothing at
      // all gives 99.
      return StringReplacer.startsWith(referrerUrl, "gclid", false) 
      	? 1                                                               
      	: StringReplacer.startsWith(referrerUrl, "applovin", false)
		? 4                                                            
		: StringReplacer.startsWith(referrerUrl, "moloco", false)
		? 6                                                               
		: isOrganicSource(referrerUrl)
		? 3                                                            
		: (!StringUtils.contains(referrerUrl, "utm_medium=organic", false) && !StringUtils.contains(referrerUrl, "utm_medium=(not%20set)", false)
		? 99
		: 0);                                                     
   }
   /**
    * Null or empty input is false. Because && binds tighter than ||, the last branch needs both
    * "data" and "nonce", while either host alone is enough.
    */
   public static final boolean isOrganicSource(String source) {
      return source != null && source.length() != 0
         ? StringUtils.contains(source, "apps.facebook.com", false)
            || StringUtils.contains(source, "apps.instagram.com", false)
            || StringUtils.contains(source, "data", false) && StringUtils.contains(source, "nonce", false)
         : false;
   }
   
    public static SharedHelper getSharedHelper() {
        if (SharedHelper.instance != null) {
            return SharedHelper.instance;
        }
        // The check is repeated inside the lock so that two threads racing on the first call do
        // not each create an instance.
        synchronized (SharedHelper.class) {
            if (SharedHelper.instance == null) {
                SharedHelper.instance = new SharedHelper();
            }
        }
        return SharedHelper.instance;
    }


   public static float getFreeStorageMb() {
      float freeMb =1.0f;
      try {
         StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
         long blockSize = stat.getBlockSizeLong();
         // Multiplies available blocks by block size as a long before converting to megabytes, so
         // 1,048,576,000 bytes gives 1000.0.
         freeMb = stat.getAvailableBlocksLong() * blockSize / 1024.0f / 1024.0f;
         if (freeMb < 0.0f) {
            freeMb = stat.getFreeBytes() / 1024.0f / 1024.0f;
         }
      } catch (Throwable e) {
         e.printStackTrace();
         return 1.0f;
      }

      // Any error, or a result that is not positive, returns 1.0, so callers never get zero or a
      // negative value.
      if(freeMb > 0.0f) {
         return  freeMb;
      }
      return  1.0f;
   }
   
    public static DefaultFactory getDefaultFactory() {
        if (DefaultFactory.instance != null) {
            return DefaultFactory.instance;
        }
        synchronized (DefaultFactory.class) {
            if (DefaultFactory.instance == null) {
            	DefaultFactory.instance = new DefaultFactory();
            }
        }
        return DefaultFactory.instance;
    }
    public static MainExecutor getMainHandlerExecutor() {
        if (MainExecutorHolder.instance != null) {
            return MainExecutorHolder.instance;
        }
        synchronized (MainExecutorHolder.class) {
            if (MainExecutorHolder.instance == null) {
    	        // Built around a Handler on the main looper.
    	        MainExecutorHolder.instance = new MainExecutor(new Handler(Looper.getMainLooper()));
            }
        }
        return MainExecutorHolder.instance;
    }
}
