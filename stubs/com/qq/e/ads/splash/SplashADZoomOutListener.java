// Stand-in for GDT's SplashADZoomOutListener (ad SDK, not rebuilt here): splash callbacks plus zoom-out.
package com.qq.e.ads.splash;

public interface SplashADZoomOutListener extends SplashADListener {
    void onZoomOut();

    void onZoomOutPlayFinish();

    boolean isSupportZoomOut();
}
