// Stand-in for Pangle's TTDislikeDialogAbstract (ad SDK, not rebuilt here): base of an app's own
// dislike dialog; the banner shows it when its dislike control is clicked.
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

public abstract class TTDislikeDialogAbstract extends Dialog {
    private static final String TAG = "TTDislikeDialogAbstract";

    public TTDislikeDialogAbstract(Context context) {
        super(context);
        Log.d(TAG, "created for " + context);
    }
}
