package com.baidu.tts.auth;

// Stand-in for the Baidu TTS SDK: the outcome of authorisation; the error is null on success.
public class AuthInfo {
    private final TtsError ttsError;

    public AuthInfo(TtsError ttsError) {
        this.ttsError = ttsError;
    }

    public boolean isSuccess() {
        return ttsError == null;
    }

    public TtsError getTtsError() {
        return ttsError;
    }
}
