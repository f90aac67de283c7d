/*
 * Abstract BroadcastReceiver base with no members of its own; subclasses supply onReceive.
 */
package receivers;

import android.content.BroadcastReceiver;

public abstract class OfflineReceiver extends BroadcastReceiver {
}
