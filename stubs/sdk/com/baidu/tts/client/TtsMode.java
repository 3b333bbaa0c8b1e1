package com.baidu.tts.client;

// Stand-in for the Baidu TTS SDK: how speech is made.
public enum TtsMode {
    ONLINE
}
