package com.selvoto.homeservicer.baselib.livedata;

/**
 * Carries a message text for the screen to show once.
 */
public class MessageEvent extends SingleLiveEvent<String> {
}
