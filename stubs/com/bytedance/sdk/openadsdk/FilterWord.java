// Stand-in for Pangle's FilterWord (ad SDK, not rebuilt here): one reason offered for disliking an ad.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
