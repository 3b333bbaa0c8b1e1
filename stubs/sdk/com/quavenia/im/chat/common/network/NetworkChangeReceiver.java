package com.quavenia.im.chat.common.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.quavenia.im.chat.JXCoreService;

// Stand-in for the customer-service IM SDK: passes each connectivity change to the network service.
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        JXCoreService.getNetworkService().setPendingState(new NetworkState(context, manager.getActiveNetworkInfo()));
        NetworkService.onNetworkChanged();
    }
}
