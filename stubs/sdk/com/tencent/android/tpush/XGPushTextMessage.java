package com.tencent.android.tpush;

// Stand-in for the Tencent push SDK: a pass-through message (the app reads nothing from it).
public class XGPushTextMessage {
}
