package com.tencent.android.tpush;

// Stand-in for the Tencent push SDK: a notification that was shown.
public class XGPushShowedResult {
    private final String customContent;

    public XGPushShowedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
