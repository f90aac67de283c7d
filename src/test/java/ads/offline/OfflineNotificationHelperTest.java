/*
 * Robolectric tests for the statically imported OfflineNotificationHelper methods, run against the
 * test application. They check job constraint setters, reading back a sticky broadcast, creating
 * and looking up a low-importance channel without badges, and registering receivers as not
 * exported. Each receiver appends the actions it gets to the per-test list `got`.
 */
package ads.offline;

import static ads.offline.OfflineNotificationHelper.*;
import static android.app.NotificationManager.IMPORTANCE_LOW;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.job.JobInfo;
import android.content.*;
import com.google.android.gms.internal.ads.iv;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import receivers.OfflineReceiver;

@RunWith(RobolectricTestRunner.class)
public class OfflineNotificationHelperTest {
    Application app = RuntimeEnvironment.getApplication();
    List<String> got = new ArrayList<>();

    @Test
    public void jobConstraints() {
        JobInfo.Builder b = new JobInfo.Builder(1, new ComponentName(app, "Job"));
        setStorageNotLowRequired(b, true);
        setBatteryNotLowRequired(b, true);
        JobInfo j = b.build();
        assertTrue(j.isRequireStorageNotLow());
        assertTrue(j.isRequireBatteryNotLow());
    }

    @Test
    public void stickyBroadcast() {
        // The sticky intent stays stored, so registering afterwards still returns it, and the
        // extra reads back 7 rather than the default 0.
        app.sendStickyBroadcast(new Intent("s").putExtra("level", 7));
        assertEquals(7, registerStickyReceiver(app, new IntentFilter("s")).getIntExtra("level", 0));
    }

    @Test
    public void offlineChannel() {
        NotificationManager m = app.getSystemService(NotificationManager.class);
        NotificationChannel c = createOfflineChannel(IMPORTANCE_LOW);
        disableBadge(c);
        m.createNotificationChannel(c);
        // Re-reading the channel from the manager checks the stored settings rather than the local
        // object.
        c = getOfflineChannel(m);
        assertEquals(IMPORTANCE_LOW, c.getImportance());
        assertFalse(c.canShowBadge());
    }

    @Test
    public void receiversGetMatchingBroadcastsNotExported() {
        registerReceiver(app, new OfflineReceiver() {
            public void onReceive(Context c, Intent i) { got.add(i.getAction()); }
        }, new IntentFilter("a"));
        registerAdReceiver(app, new iv() {
            public void onReceive(Context c, Intent i) { got.add(i.getAction()); }
        }, new IntentFilter("b"));
        for (var r : shadowOf(app).getRegisteredReceivers()) assertEquals(Context.RECEIVER_NOT_EXPORTED, r.flags);
        for (String a : List.of("a", "b", "c")) app.sendBroadcast(new Intent(a));
        // Broadcasts are delivered on the main looper, so it must run idle before checking `got`.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // "c" matches neither filter; the order follows the send order.
        assertEquals(List.of("a", "b"), got);
    }
}
