// Stand-in for the APK packer's channel reader: an app built here carries no packed channel, so
// the default it is given is the channel.
package d.f.a.a;

import android.content.Context;
import android.util.Log;

public class g {
    public static String b(Context context, String defaultChannel) {
        Log.d("g", "b: no packed channel, default " + defaultChannel);
        return defaultChannel;
    }
}
