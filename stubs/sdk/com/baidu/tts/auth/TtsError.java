package com.baidu.tts.auth;

// Stand-in for the Baidu TTS SDK: why authorisation failed.
public class TtsError {
    private final String detailMessage;

    public TtsError(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
