// Stand-in for GDT's VideoAdValidity (ad SDK, not rebuilt here): state of a loaded reward video.
package com.qq.e.comm.util;

public enum VideoAdValidity {
    SHOWED("ad already shown"),
    OVERDUE("ad expired"),
    NONE_CACHE("video not cached"),
    VALID("ad valid");

    private final String message;

    VideoAdValidity(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
