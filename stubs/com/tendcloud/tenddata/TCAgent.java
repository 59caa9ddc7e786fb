// Stand-in for TalkingData's TCAgent (analytics service, not rebuilt here): it logs each event it
// would send.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {
    private static final String TAG = "TCAgent";

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "onEvent: " + eventId + " " + label);
    }
}
