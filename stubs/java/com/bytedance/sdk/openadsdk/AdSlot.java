/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
 * Ad services are not rebuilt: init succeeds and every ad request answers "no ad" through its
 * failure callback, on the main thread.
 */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private String codeId;
    private float expressWidth;
    private float expressHeight;
    private int imageWidth;
    private int imageHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
