// Stand-in for Pangle's TTNativeExpressAd (ad SDK, not rebuilt here): a banner whose creative is a
// grey "AD" label; clicking the label opens the dislike UI.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAd {
    private static final String TAG = "TTNativeExpressAd";
    /** Nominal placeholder size (dp) reported to onRenderSuccess. */
    private static final float WIDTH_DP = 300f, HEIGHT_DP = 100f;

    private final View view;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;
    private Activity dislikeActivity;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** The reasons a user may give for dismissing the ad. */
    public static class DislikeInfo {
        /**
         * This is a fixed list of three reasons, not reasons supplied with a served ad.
         */
        public List<FilterWord> getFilterWords() {
            List<FilterWord> words = new ArrayList<>();
            words.add(new FilterWord("Not interested"));
            words.add(new FilterWord("Seen too often"));
            words.add(new FilterWord("Misleading"));
            return words;
        }
    }

    TTNativeExpressAd(Context context) {
        // The creative is a fixed grey label, not an ad fetched by the real SDK, and clicking it
        // opens the dislike UI instead of reporting onAdClicked.
        view = TTAdNative.placeholder(context, "AD", Color.LTGRAY, Color.BLACK);
        view.setOnClickListener(v -> showDislike());
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        Log.d(TAG, "setExpressInteractionListener: " + listener);
        this.listener = listener;
    }

    public void render() {
        Log.d(TAG, "render");
        TTAdNative.post(0, () -> {
            if (listener != null) {
                listener.onRenderSuccess(view, WIDTH_DP, HEIGHT_DP);
                listener.onAdShow(view, getInteractionType());
            }
        });
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /**
     * The slide interval and destroy only log here, so nothing rotates and nothing is freed.
     */
    public void setSlideIntervalTime(int intervalMs) {
        Log.d(TAG, "setSlideIntervalTime: " + intervalMs);
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        Log.d(TAG, "setDownloadListener: " + listener);
    }

    public void destroy() {
        Log.d(TAG, "destroy");
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo();
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        Log.d(TAG, "setDislikeDialog: " + dialog);
        dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        Log.d(TAG, "setDislikeCallback: " + activity + " " + callback);
        dislikeActivity = activity;
        dislikeCallback = callback;
    }

    private void showDislike() {
        Log.d(TAG, "dislike clicked");
        if (dislikeDialog != null) {
            dislikeDialog.show();
        } else if (dislikeActivity != null && dislikeCallback != null) {
            TTAdDislike.DislikeInteractionCallback callback = dislikeCallback;
            List<FilterWord> words = getDislikeInfo().getFilterWords();
            String[] names = new String[words.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = words.get(i).getName();
            }
            new AlertDialog.Builder(dislikeActivity)
                    .setItems(names, (d, i) -> callback.onSelected(i, names[i], false))
                    .setOnCancelListener(d -> callback.onCancel())
                    .show();
            callback.onShow();
        }
    }
}
