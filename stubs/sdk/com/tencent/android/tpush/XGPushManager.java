/*
 * Unlike the Tencent SDK, whose operations can fail and report through onFail, every call here
 * succeeds, because answer always posts onSuccess with flag 0; Context is used only to read
 * ANDROID_ID.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

// Stand-in for the Tencent push SDK: registration hands out a device token made on this device,
// accounts and tags are kept in memory, and every callback comes on the main thread.
public class XGPushManager {
    private static String token;
    private static final List<AccountInfo> accounts = new ArrayList<>();
    private static final Set<String> tags = new HashSet<>();

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (token == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            token = androidId != null ? androidId : UUID.randomUUID().toString();
        }
        answer(callback, token);
    }

    public static void upsertAccounts(Context context, List<AccountInfo> accountInfos, XGIOperateCallback callback) {
        synchronized (accounts) {
            for (AccountInfo info : accountInfos) {
                accounts.removeIf(a -> a.accountType == info.accountType);
                accounts.add(info);
            }
        }
        answer(callback, accountInfos);
    }

    public static void appendTags(Context context, String operateName, Set<String> tagSet, XGIOperateCallback callback) {
        synchronized (tags) {
            tags.addAll(tagSet);
        }
        answer(callback, operateName);
    }

    public static void clearAccounts(Context context) {
        synchronized (accounts) {
            accounts.clear();
        }
    }

    private static void answer(XGIOperateCallback callback, Object data) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(data, 0));
    }

    public static class AccountInfo {
        public int accountType;
        public String accountName;

        public AccountInfo(int accountType, String accountName) {
            this.accountType = accountType;
            this.accountName = accountName;
        }
    }

    public enum AccountType {
        UNKNOWN(0);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
