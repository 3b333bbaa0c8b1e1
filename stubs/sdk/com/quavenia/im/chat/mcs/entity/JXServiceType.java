package com.quavenia.im.chat.mcs.entity;

// Stand-in for the customer-service IM SDK: a kind of customer service to choose.
public class JXServiceType {
    private final String desc;

    public JXServiceType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
