// Stand-in for Pangle's TTAdDislike (ad SDK, not rebuilt here): holds the callback of the built-in
// dislike dialog.
package com.bytedance.sdk.openadsdk;

public final class TTAdDislike {
    public interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }

    /**
     * Nothing here can show the dislike dialog, which the library's TTAdDislike does through
     * showDislikeDialog.
     */
    private TTAdDislike() {
    }
}
