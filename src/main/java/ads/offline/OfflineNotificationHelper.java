/*
 * Static wrappers around Android platform calls used for offline notifications. They set storage
 * and battery constraints on a JobInfo.Builder, register broadcast receivers that only the system
 * or this app can reach, and build or look up a notification channel. The channel id is shared
 * between createOfflineChannel and getOfflineChannel, so both must keep the same literal.
 */
package ads.offline;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.internal.ads.iv;

import receivers.OfflineReceiver;

// Flag 4 passed to registerReceiver marks the receiver as not exported.
public abstract class OfflineNotificationHelper {

    /**
     * When required is true, the scheduler holds the job until device storage is not low.
     */
    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void registerReceiver(Context context, OfflineReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerSecondaryReceiver(Context context, OfflineReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Only builds the channel object; the caller must still register it with NotificationManager
     * before getOfflineChannel can find it.
     */
    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    /**
     * Returns null while no channel with this id has been registered.
     */
    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        return manager.getNotificationChannel("offline_notification_channel");
    }

    /**
     * Passing a null receiver registers nothing and returns the latest sticky broadcast matching
     * the filter, or null when there is none.
     */
    public static Intent registerStickyReceiver(Context context, IntentFilter filter) {
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void initialize() {
    }

    /**
     * Android ignores changes to this setting once the channel is registered, so call it before
     * then.
     */
    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void registerPowerReceiver(Context context, OfflineReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Uses the same non-exported registration as the other receiver methods, here for a receiver
     * of type iv.
     */
    public static void registerAdReceiver(Context context, iv receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
