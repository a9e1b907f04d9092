package app.intruder.alert;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;

import app.alarm.AlarmNotificationHelper;
import app.log.AppLogger;
import app.ui.AppContext;

/**
 * 通知权限工具类 | Notification Permission Utils | 通知権限ユーティリティ | 通知权限工具类
 */
public final class NotificationPermissionUtils {

    /**
     * 请求通知权限 | Request notification permission | 通知権限をリクエスト | 请求通知权限
     */
    public static void requestNotificationPermission(Activity activity) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= 33) {
            // 获取通知管理器 | Get notification manager | 通知マネージャーを取得 | 获取通知管理器
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService("notification");
            
            // Asks only while notifications are disabled.
            if (notificationManager != null && !notificationManager.areNotificationsEnabled()) {
                boolean logEnabled = AppLogger.initialized;
                
                // 请求通知权限 | Request notification permission | 通知権限をリクエスト | 请求通知权限
                final String[] permissions = {"android.permission.POST_NOTIFICATIONS"};
                // Request code 102400 must match the one checked in handlePermissionResult.
                activity.requestPermissions(permissions, 102400);
            }
        }
    }

    /**
     * 处理权限结果 | Handle permission result | 権限結果を処理 | 处理权限请求结果
     */
    public static void handlePermissionResult(AppContext appContext, int requestCode) {
        // Decides by whether notifications are now enabled, not by the grant results, so only the
        // resulting state matters.
        if (Build.VERSION.SDK_INT >= 33 && requestCode == 102400) {
            // 获取通知管理器 | Get notification manager | 通知マネージャーを取得 | 获取通知管理器
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService("notification");
            
            if (notificationManager.areNotificationsEnabled()) {
                // 获取通知助手实例 | Get notification helper instance | 通知ヘルパーインスタンスを取得 | 获取通知助手实例
                AlarmNotificationHelper notificationHelper = AlarmNotificationHelper.getInstance();
                
                // 构建并显示通知 | Build and show notification | 通知を構築して表示 | 构建并显示通知
                Notification notification = notificationHelper.buildNotification(appContext);
                // This uses notification id 1, so posting again replaces an earlier notification
                // from this app with the same id.
                notificationManager.notify(1, notification);
            }
        }
    }
}
