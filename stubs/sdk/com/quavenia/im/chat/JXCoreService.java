package com.quavenia.im.chat;

import com.quavenia.im.chat.common.network.NetworkService;

// Stand-in for the customer-service IM SDK: owns the one network service.
public class JXCoreService {
    private static final NetworkService networkService = new NetworkService();

    public static NetworkService getNetworkService() {
        return networkService;
    }
}
