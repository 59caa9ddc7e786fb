// Stand-in for Pangle's TTAdConstant (ad SDK, not rebuilt here): the constants the callers use.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;
    /** Clicking opens a web page; what the placeholder ads report. */
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    /** Where in the app a full-screen ad is shown. */
    public enum RitScenes { GAME_GIFT_BONUS }

    /**
     * RitScenes has just one value here; the library's enum lists many more scenes.
     */
    private TTAdConstant() {
    }
}
