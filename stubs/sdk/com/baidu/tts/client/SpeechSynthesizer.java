package com.baidu.tts.client;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.auth.TtsError;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the Baidu TTS SDK: speaks through Android's TextToSpeech. Volume, speed and pitch
// keep the 0-15 scale (5 is normal speed and pitch); the other parameters are kept and not used.
public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "speaker";
    public static final String PARAM_VOLUME = "volume";
    public static final String PARAM_SPEED = "speed";
    public static final String PARAM_PITCH = "pitch";
    public static final String PARAM_AUDIO_ENCODE = "audio_encode";
    public static final String AUDIO_ENCODE_AMR = "amr";
    public static final String PARAM_AUDIO_RATE = "audio_rate";
    public static final String AUDIO_BITRATE_AMR_15K85 = "amr_15k85";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "speech_model_file";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "default";

    private static SpeechSynthesizer instance;
    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private TextToSpeech tts;
    private int utterances;
    private String lastText;
    private boolean paused;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }

    public AuthInfo auth(TtsMode mode) {
        // Only checks that appId and apiKey are non-empty, and setApiKey drops the secret key; the
        // Baidu SDK verifies the credentials with its service in online mode.
        if (appId == null || appId.isEmpty() || apiKey == null || apiKey.isEmpty()) {
            return new AuthInfo(new TtsError("appId and apiKey must be set"));
        }
        return new AuthInfo(null);
    }

    public void initTts(TtsMode mode) {
        // The engine's init status is ignored: a failed engine is not reported to the listener,
        // and speak called before Android's engine is ready gets TextToSpeech.ERROR (-1).
        tts = new TextToSpeech(context, status -> {
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if (listener != null) listener.onSpeechStart(utteranceId);
            }

            @Override
            public void onDone(String utteranceId) {
                if (listener != null) listener.onSpeechFinish(utteranceId);
            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                if (listener != null) listener.onSpeechFinish(utteranceId);
            }

            @Override
            public void onError(String utteranceId) {
                if (listener != null) listener.onError(utteranceId, new SpeechError(-1, "speech failed"));
            }
        });
    }

    public int speak(String text) {
        if (tts == null) {
            return -1;
        }
        lastText = text;
        paused = false;
        tts.setSpeechRate(param(PARAM_SPEED, 5) / 5f);
        tts.setPitch(param(PARAM_PITCH, 5) / 5f);
        Bundle bundle = new Bundle();
        bundle.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, param(PARAM_VOLUME, 15) / 15f);
        return tts.speak(text, TextToSpeech.QUEUE_ADD, bundle, String.valueOf(++utterances));
    }

    // TextToSpeech cannot pause: pause stops, and resume says the last text again.
    public void pause() {
        if (tts != null && tts.isSpeaking()) {
            paused = true;
            tts.stop();
        }
    }

    public void resume() {
        if (paused) {
            speak(lastText);
        }
    }

    public void stop() {
        paused = false;
        if (tts != null) {
            tts.stop();
        }
    }

    private float param(String key, float fallback) {
        try {
            return Float.parseFloat(params.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
