// Stand-in for the ads SDK's receiver class: the app extends it with its onReceive.
package com.google.android.gms.internal.ads;

import android.content.BroadcastReceiver;

public abstract class iv extends BroadcastReceiver {
}
