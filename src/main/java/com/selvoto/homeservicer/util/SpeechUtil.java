/*
 * Speaks text aloud through one shared SpeechSynthesizer from the imported TTS SDK, created on
 * first use. initTTS copies the model files from app assets into a cache directory, skipping any
 * that already exist, then sets the voice and model parameters, authenticates and starts the
 * engine in online mode. speak honours the isOpenSpeak switch. speechInTime also checks a stored
 * on/off preference and an hour window. While the listener reports speech in progress,
 * speechInTime counts incoming messages instead of speaking them, and when playback finishes the
 * listener announces that count and resets it.
 */
package com.selvoto.homeservicer.util;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.selvoto.homeservicer.MyApplication;
import com.selvoto.homeservicer.config.BaseCacheConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

/**
 * 百度语音播报工具
 *
 */
public class SpeechUtil {
	/**
	 * Null until init runs; speakTTS, pause, resume and stopSpeak all call init when it is null,
	 * so any of them can be the first call.
	 */
	private static SpeechSynthesizer mSpeechSynthesizer;
	private static final String SAMPLE_DIR_NAME = "baiduTTS";
	private static final String SPEECH_FEMALE_MODEL_NAME = "bd_etts_speech_female.dat";
	private static final String SPEECH_MALE_MODEL_NAME = "bd_etts_speech_male.dat";
	private static final String TEXT_MODEL_NAME = "bd_etts_text.dat";
	/**
	 * Computed on the first initTTS call and reused afterwards.
	 */
	private static String mSampleDirPath;
	private static String TAG = SpeechUtil.class.getSimpleName();
	/**
	 * Read only by speak; speechInTime also checks the stored OPEN_SPEAK preference before it gets
	 * here.
	 */
	public static boolean isOpenSpeak = true;//是否开启语音播报

	/**
	 * Set true in onSpeechStart and false in onSpeechFinish and onError. While true, speechInTime
	 * counts messages instead of speaking them.
	 */
	private static boolean isTalking;//当前是否正在播报中
	/**
	 * Counts messages that speechInTime skipped because isTalking was true. onSpeechFinish
	 * announces this count and sets it back to 0; onError leaves it as it is.
	 */
	private static int unReadCount;//播报打断的个数

	public static void init() {
		initTTS();
	}

	/**
	 * Creates any missing parent directories as well; the result of mkdirs is not checked here.
	 */
	private static void makeDir(String dirPath) {
		File file = new File(dirPath);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	private static void copyFromAssetsToSdcard(boolean isCover, String source,
			String dest) {
		File file = new File(dest);
		// With isCover false, an existing file is kept, so the model files are copied only when
		// absent; the "!isCover &&" part adds nothing beyond "isCover ||".
		if (isCover || (!isCover && !file.exists())) {
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				is = MyApplication.mInstance.getResources().getAssets()
						.open(source);
				String path = dest;
				fos = new FileOutputStream(path);
				byte[] buffer = new byte[1024];
				int size = 0;
				// read returns -1 at end of stream, which ends the loop; a read of 0 bytes writes
				// nothing and loops again.
				while ((size = is.read(buffer, 0, 1024)) >= 0) {
					fos.write(buffer, 0, size);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Each stream is closed in its own try, so a failure closing the output stream
				// still lets the input stream close.
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private static void initTTS() {
		if (mSampleDirPath == null) {
			mSampleDirPath = BaseCacheConfig.CACHE_ROOT_DIR_NAME + "/"
					+ SAMPLE_DIR_NAME;
		}
		// The directory and model files are prepared before the setParam calls below point the
		// engine at these paths.
		makeDir(mSampleDirPath);
		copyFromAssetsToSdcard(false, SPEECH_FEMALE_MODEL_NAME,
				mSampleDirPath + "/" + SPEECH_FEMALE_MODEL_NAME);
		copyFromAssetsToSdcard(false, SPEECH_MALE_MODEL_NAME,
				mSampleDirPath + "/" + SPEECH_MALE_MODEL_NAME);
		copyFromAssetsToSdcard(false, TEXT_MODEL_NAME, mSampleDirPath + "/"
				+ TEXT_MODEL_NAME);
		mSpeechSynthesizer = SpeechSynthesizer.getInstance();

		mSpeechSynthesizer.setContext(MyApplication.mInstance);
		// The listener writes isTalking and unReadCount, which speechInTime reads to decide
		// whether to speak or count.
		mSpeechSynthesizer.setSpeechSynthesizerListener(new MySpeechSynthesizerListener());
		mSpeechSynthesizer.setAppId("YOUR_APP_ID");
		mSpeechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
		// Speaker, volume, speed and pitch are passed as decimal strings.
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER,"0");
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME,"9");
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED,"6");
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH,"6");

		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_ENCODE,SpeechSynthesizer.AUDIO_ENCODE_AMR);
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_RATE,SpeechSynthesizer.AUDIO_BITRATE_AMR_15K85);
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE,mSampleDirPath + "/" + TEXT_MODEL_NAME);
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, mSampleDirPath + "/" + SPEECH_FEMALE_MODEL_NAME);
		mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE,SpeechSynthesizer.MIX_MODE_DEFAULT);
		// 授权检测
		AuthInfo authInfo = mSpeechSynthesizer.auth(TtsMode.ONLINE);
		// The auth result is only logged; initTts runs whether or not it succeeded.
		if (authInfo.isSuccess()) {
			DebugUtil.printInfo("auth success");
		} else {
			String errorMsg = authInfo.getTtsError().getDetailMessage();
			DebugUtil.printInfo("auth failed errorMsg=" + errorMsg);
		}
		mSpeechSynthesizer.initTts(TtsMode.ONLINE);
	}

	/**
	 * Stops playback only; mSpeechSynthesizer stays set, so later calls reuse the same instance.
	 */
	public static void destory() {
		try {
			if (mSpeechSynthesizer != null) {
				stopSpeak();
			}
		} catch (Exception e) {
			DebugUtil.printException(e);
		}
	}

	/**  播 报
	 * @param msg 播报信息
	 */
	public static void speak(String msg) {
			// Any exception from speakTTS, including one thrown by init, is logged here and not
			// passed to the caller.
			try {
				if(isOpenSpeak){
					speakTTS(msg);
				}
			} catch (Exception e) {
				DebugUtil.printException(e);
			}
	}

	private static void speakTTS(String msg) {
		if (mSpeechSynthesizer == null) {
			init();
		}
		// Null or empty text is skipped without a log entry.
		if (StringUtil.isNotNullAndEmpty(msg)) {
			int i = mSpeechSynthesizer.speak(msg);
			// A negative return from speak is logged as a failure; any other value is logged with
			// whether it equals 0.
			if (i < 0) {
				DebugUtil.printException(new Exception("--百度语音播报失败--" + msg));
			} else {
				DebugUtil.printInfo("--语音播报成功?--" + (i == 0));
			}
		}
	}

	public static void pause() {
		if (mSpeechSynthesizer == null) {
			init();
		}
		mSpeechSynthesizer.pause();
	}

	public static void resume() {
		if (mSpeechSynthesizer == null) {
			init();
		}
		mSpeechSynthesizer.resume();
	}

	public static void stopSpeak() {
		try {
			if (mSpeechSynthesizer == null) {
				init();
			}
			mSpeechSynthesizer.stop();
		} catch (Exception e) {
			DebugUtil.printException(e);
		}
	}
	/**
	 *
	 * @param msg
	 *            语音
	 */
	public static void speechInTime(String msg) {

		// Defaults to true when nothing is stored; speak then applies isOpenSpeak as a second
		// switch.
		boolean speech = (boolean) SPUtils.get(MyApplication.mInstance, "OPEN_SPEAK", true);
		if (speech) {
			if(!isTalking){
				System.out.println("---语音播报开启---");
				// Both hours default to 0, so with nothing stored start equals end and the window
				// check below passes at every hour.
				int speechStartHour = (int) SPUtils.get(MyApplication.mInstance, "speechStartHour", 0);
				int speechEndHour = (int) SPUtils.get(MyApplication.mInstance, "speechEndHour", 0);

				Calendar cal=Calendar.getInstance();//使用日历类
				int hour=cal.get(Calendar.HOUR_OF_DAY);//得到小时

				if(speechStartHour<=speechEndHour){
					// Equal start and end means no restriction. Otherwise the window is inclusive:
					// start 8 and end 20 speaks from 8:00 through 20:59.
					if ((speechStartHour <= hour && speechEndHour >= hour) || speechEndHour == speechStartHour) {
						System.currentTimeMillis();
						speak(msg);
					}
				}else{//说  明  跨  天
					// Window that crosses midnight, inclusive at both ends: start 22 and end 6
					// speak from 22:00 through 6:59.
					if((speechStartHour<=hour)||(speechEndHour>=hour)){
						speak(msg);
					}
				}
			}else{
				// The message itself is never spoken; only the total is announced once the current
				// speech finishes.
				unReadCount+=1;
				DebugUtil.printInfo("--unReadCount--"+unReadCount);
			}
		}else{
			System.out.println("---语音播报关闭---");
		}
	}
	static class MySpeechSynthesizerListener implements SpeechSynthesizerListener {

		@Override
		public void onError(String arg0, SpeechError arg1) {
			// unReadCount is kept, so a pending count is announced after the next utterance that
			// finishes normally.
			isTalking = false;
			DebugUtil.printInfo("--onError--");
		}
		@Override
		public void onSpeechFinish(String utteranceId) {
			isTalking = false;
			DebugUtil.printInfo("--onSpeechFinish--");
			if(unReadCount!=0){
				// The reminder goes through speak, so isOpenSpeak applies but the hour window does
				// not; the count is cleared only after the call returns.
				speak("您还有" + unReadCount + "条消息未读，请注意查看。");
				unReadCount = 0;
			}
		}

		@Override
		public void onSpeechProgressChanged(String arg0, int arg1) {
			DebugUtil.printInfo("--onSpeechProgressChanged--");

		}

		@Override
		public void onSpeechStart(String utteranceId) {
			// Set at the start of every utterance, including the unread reminder, so messages
			// arriving during the reminder are counted too.
			isTalking = true;
			DebugUtil.printInfo("--onSpeechStart--");
		}

		@Override
		public void onSynthesizeDataArrived(String arg0, byte[] arg1, int arg2,
				int arg3) {

		}

		@Override
		public void onSynthesizeFinish(String arg0) {
			DebugUtil.printInfo("--onSynthesizeFinish--");
		}

		@Override
		public void onSynthesizeStart(String utteranceId) {
			DebugUtil.printInfo("--onSynthesizeStart--");
		}
		
	}
}
