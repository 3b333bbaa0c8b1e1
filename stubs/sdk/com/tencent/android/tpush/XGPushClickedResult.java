package com.tencent.android.tpush;

// Stand-in for the Tencent push SDK: a notification the user clicked or dismissed.
public class XGPushClickedResult {
    private final String customContent;
    private final int actionType;

    public XGPushClickedResult(String customContent, int actionType) {
        this.customContent = customContent;
        this.actionType = actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getActionType() {
        return actionType;
    }
}
