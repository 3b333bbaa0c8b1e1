package com.tencent.android.tpush;

// Stand-in for the Tencent push SDK: the result of a registration (the app reads nothing from it).
public class XGPushRegisterResult {
}
