/*
 * Holds one connectivity reading built from Android's NetworkInfo, together with the comparison
 * used to decide whether connectivity changed. The constructor maps the active network to
 * CONNECTED with a type. For mobile it adds a coarse subtype from TelephonyManager, and for Wi-Fi
 * the SSID from NetworkUtil. isSameAs compares state, type, subtype and SSID field by field. The
 * nested enums name the connection states and the change types that the network services react to.
 */
package com.quavenia.im.chat.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.quavenia.im.util.NetworkUtil;

/**
 * Encapsulate network state.
 */
public final class NetworkState {

    public enum ConnectionState {
        /**
         * Connected
         */
        CONNECTED,

        /**
         * Disconnected
         */
        DISCONNECTED;

        /**
         * Returns a copy of values(). Changes to the returned array do not affect other callers.
         */
        public static ConnectionState[] copyValues() {
            return values().clone();
        }
    }

    /**
     * When network changed, there are some types of changes, only to handle these insteresting changes.
     */
    public enum NetworkChangeType {
        DISCONNECTED_TO_CONNECTED,
        CONNECTED_TO_DISCONNECTED,
        MOBILE_TO_WIFI,
        WIFI_TO_MOBILE,
        WIFI_SSID_CHANGED;

        public static NetworkChangeType[] copyValues() {
            return values().clone();
        }
    }

    /**
     * Only minior state defined here
     */
    private ConnectionState state = ConnectionState.DISCONNECTED;

    /**
     * Type of network, see {@link android.net.ConnectivityManager}.
     */
    private int type = -1;

    /**
     * Sub type of mobile network.
     */
    private int subType = 0;

    /**
     * For Wi-Fi this holds whatever NetworkUtil.getWifiSsid returns. Other states keep the initial
     * value, so two non-Wi-Fi states always match on SSID.
     */
    private String ssid = "";

    /**
     * Leaves type at -1, subType at 0 and the initial SSID. start uses it when no network is
     * active.
     */
    public NetworkState(ConnectionState state) {
        this.state = state;
    }

    /**
     * A null NetworkInfo leaves all defaults, giving the same result as the other constructor with
     * DISCONNECTED.
     */
    public NetworkState(Context context, NetworkInfo networkInfo) {
        if (networkInfo != null) {
            state = ConnectionState.CONNECTED;
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    type = ConnectivityManager.TYPE_MOBILE;
                    // The mobile network type is grouped into subType buckets: GPRS/EDGE/CDMA give
                    // 1, LTE/EHRPD/HSPAP give 13, and everything else gives 6. isSameAs compares
                    // the bucket, so moving from LTE to GPRS counts as a change.
                    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    switch (manager.getNetworkType()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                            subType = 1;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            subType = 13;
                            break;
                        default:
                            subType = 6;
                            break;
                    }
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    type = ConnectivityManager.TYPE_WIFI;
                    ssid = NetworkUtil.getWifiSsid(context);
                    break;
                default:
                    // other network types are treated as disconnected
                    state = ConnectionState.DISCONNECTED;
                    type = -1;
                    break;
            }
        }
    }

    /**
     * Get the state of network connection.
     *
     * @return connection state
     */
    public final ConnectionState getState() {
        return state;
    }

    /**
     * Get the type of network interface. See {@link android.net.ConnectivityManager}.
     *
     * @return network type
     */
    public final int getType() {
        return type;
    }

    public final String getSsid() {
        return ssid;
    }

    /**
     * Equal only when state, type, subType and SSID all match. A null SSID on either side makes
     * the result false, even when both are null. For example, two Wi-Fi states that both have a
     * null SSID are not the same. The argument must be non-null.
     */
    public final boolean isSameAs(NetworkState another) {
        if (state != another.state) {
            return false;
        }
        if (type != another.type) {
            return false;
        }
        if (subType != another.subType) {
            return false;
        }
        if (ssid != null && another.ssid != null) {
            if (ssid != null && another.ssid != null) {
                if (!ssid.equals(another.ssid)) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only the connection state is written, so type, subtype and SSID do not appear. Two connected
     * mobile states both print CONNECTED.
     */
    @Override
    public final String toString() {
        StringBuilder descriptor = new StringBuilder();
        descriptor.append(state.name());

        return descriptor.toString();
    }
}
