// Stand-in for Pangle's TTAdLoadType (ad SDK, not rebuilt here): how a request is meant to be used.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    /**
     * Only LOAD exists here; the library also has PRELOAD and UNKNOWN.
     */
    LOAD
}
