/*
 * Tracks device connectivity and turns system connectivity changes into session actions. start
 * records the active network as currentState and registers a NetworkChangeReceiver for
 * CONNECTIVITY_ACTION, and stop undoes that registration. Updates arrive in two steps:
 * setPendingState stores a new state, then the static onNetworkChanged, which finds the service
 * through JXCoreService, makes that state current and classifies the transition. For reconnects,
 * Wi-Fi/mobile switches and SSID changes it calls g() on the session from JXEntityFactory.
 * Handlers registered as listeners are kept in a map, and notifyListeners sends each one a
 * message.
 */
package com.quavenia.im.chat.common.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.quavenia.im.chat.JXApplication;
import com.quavenia.im.chat.JXCoreService;
import com.quavenia.im.chat.common.factory.JXEntityFactory;
import com.quavenia.im.util.log.JXLog;

import java.util.HashMap;
import java.util.Iterator;

public final class NetworkService {
    /**
     * Used for every JXLog call in this class, including those in the static onNetworkChanged,
     * which reads it through the service instance.
     */
    private final String tag = "netservice";

    /**
     * Flag to indicate that service will really started.
     */
    private boolean started = false;

    /**
     * Receiver to accept network broadcast
     */
    private NetworkChangeReceiver receiver;

    /**
     * Context the receiver was registered with.
     */
    private Context receiverContext;

    /**
     * Current network state after network changed.
     */
    private NetworkState currentState;

    /**
     * Pending state, for state changes on network changed.
     */
    private NetworkState pendingState;

    /**
     * Maps each registered Handler to the message code it is sent. registerListener always stores
     * 1, and a Handler registered twice keeps a single entry.
     */
    private HashMap<Handler, Integer> listeners = new HashMap<Handler, Integer>();

    public NetworkService() {
    }

    /**
     * Copies current connectivity into currentState and registers the receiver once. A null
     * context falls back to the application context, both for the reading and for registration.
     * When no network is active the state is DISCONNECTED with type -1. Calling start again
     * refreshes currentState but does not register a second receiver while one is held. Always
     * returns true.
     */
    public final boolean start(final Context context) {
        //step1: get current state
        Context appContext;
        if(context == null){
            appContext = JXApplication.getInstance().getContext();
        }else {
            appContext = context;
        }
        // getActiveNetworkInfo returns null when no network is active, and the branch below maps
        // that to DISCONNECTED.
        ConnectivityManager conMan = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMan.getActiveNetworkInfo();
        if (networkInfo == null) {
            currentState = new NetworkState(NetworkState.ConnectionState.DISCONNECTED);
        } else {
            currentState = new NetworkState(appContext, networkInfo);
        }

        //step2: register broadcast receiver
        if(receiver == null){
            // Only reached while no receiver is held, so repeated start calls do not register it
            // twice. stop clears the reference so that a later start registers a fresh receiver.
            receiver = new NetworkChangeReceiver();
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            Context broadcastContext = null;
            if(context == null) {
                broadcastContext = JXApplication.getInstance().getContext();
            }else {
                broadcastContext = context;
            }
            if(broadcastContext != null){
                broadcastContext.registerReceiver(receiver, intentFilter);
                // Kept so that stop can unregister from this same context when it is called with
                // null.
                receiverContext = broadcastContext;
            }
        }

        // stop checks this flag. It is set even when no context was available to register with.
        started = true;

        return true;
    }

    /**
     * Returns false and does nothing unless start ran. The receiver is unregistered from the given
     * context, or from the context it was registered with when none is passed, and the reference
     * is dropped either way, so the next start registers a new one.
     */
    public final boolean stop(Context context) {
        if (!started) {
            JXLog.w(JXLog.Module.network, tag, "stop", "network did not started successfully.");
            return false;
        }

        if (receiver != null) {
            Context unregisterContext = context != null ? context : receiverContext;
            if(unregisterContext != null){
                unregisterContext.unregisterReceiver(receiver);
            }
            receiver = null;
            receiverContext = null;
        }
        started = false;

        return true;
    }

    /**
     * Stores the handler with message code 1. notifyListeners later sends it a Message whose what
     * field is that code.
     */
    public final void registerListener(Handler listener) {
        listeners.put(listener, 1);
    }

    public final void removeListener(Handler listener) {
        listeners.remove(listener);
    }

    /**
     * Sends one Message per registered handler. Message.obtain(handler, code) makes that handler
     * the target and the stored code its what field. The order across handlers follows HashMap
     * iteration and is not fixed.
     */
    public final void notifyListeners() {
        Iterator<Handler> iterator = listeners.keySet().iterator();
        while (iterator.hasNext()) {
            Handler listener = iterator.next();
            listener.sendMessage(Message.obtain(listener, listeners.get(listener).intValue()));
        }
    }

    /**
     * onNetworkChanged reads this value, so it must be set before that call.
     */
    public final void setPendingState(NetworkState state) {
        pendingState = state;
    }

    /**
     * Applies the staged state. It needs currentState from start and pendingState from
     * setPendingState. It returns early when isSameAs finds no difference, or when Wi-Fi stays on
     * the same non-null SSID.
     */
    public static void onNetworkChanged(){
        NetworkService service = JXCoreService.getNetworkService();

        NetworkState oldState = service.currentState;
        NetworkState newState = service.pendingState;
        // Swapped in before the comparison, so the service holds the new reading even when no
        // event follows, and the next change is measured against it.
        service.currentState = newState;
        if(oldState.isSameAs(newState)){
            JXLog.d(JXLog.Module.network, service.tag, "changed", "network not changed!");

            return;
        }

        // Stays null when the transition is not one that is handled, for example DISCONNECTED to
        // DISCONNECTED or mobile to mobile. In that case nothing is triggered.
        NetworkState.NetworkChangeType changeType = null;
        NetworkState.ConnectionState state = newState.getState();
        int type = newState.getType();
        if(ConnectivityManager.TYPE_WIFI != type){
            JXLog.d(JXLog.Module.network, service.tag, "changed", "network changed to not wifi");
        }
        switch (oldState.getState()){
            case CONNECTED:
                if(NetworkState.ConnectionState.DISCONNECTED == state){
                    changeType = NetworkState.NetworkChangeType.CONNECTED_TO_DISCONNECTED;
                }else if(NetworkState.ConnectionState.CONNECTED == state) {
                    switch (oldState.getType()){
                        case ConnectivityManager.TYPE_WIFI:
                            if(ConnectivityManager.TYPE_WIFI == type){
                                String oldSsid = oldState.getSsid();
                                String newSsid = newState.getSsid();
                                // Both Wi-Fi with the same non-null SSID ends with no event. A
                                // null SSID on either side is handled as WIFI_SSID_CHANGED.
                                if(oldSsid != null && newSsid != null && oldSsid.equals(newSsid)){
                                    return;
                                }else{
                                    changeType = NetworkState.NetworkChangeType.WIFI_SSID_CHANGED;
                                }
                            }else if(type == ConnectivityManager.TYPE_MOBILE){
                                changeType = NetworkState.NetworkChangeType.WIFI_TO_MOBILE;
                            }
                            break;
                        case ConnectivityManager.TYPE_MOBILE:
                            if(ConnectivityManager.TYPE_WIFI == type){
                                changeType = NetworkState.NetworkChangeType.MOBILE_TO_WIFI;
                            }else if(type == ConnectivityManager.TYPE_MOBILE){
                                //mobile to mobile is not expected, only logged
                                JXLog.e(JXLog.Module.network, service.tag, "changed",
                                        String.format("network changed MOBILE_TO_MOBILE: \nfrom %s\nto %s", oldState, newState));
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case DISCONNECTED:
                if(NetworkState.ConnectionState.CONNECTED == state){
                    // Any reconnect from DISCONNECTED gives this type, whether the new link is
                    // Wi-Fi or mobile.
                    changeType = NetworkState.NetworkChangeType.DISCONNECTED_TO_CONNECTED;
                }
                break;
            default:
                break;
        }

        // Every change type except CONNECTED_TO_DISCONNECTED calls g() on the session. A lost
        // connection is only logged.
        if(changeType != null) {
            JXLog.d(JXLog.Module.network, service.tag, "switchevt", "network changed event "+changeType.name());
            switch (changeType){
                case DISCONNECTED_TO_CONNECTED:
                    JXLog.d(JXLog.Module.network, service.tag, "switchevt", "network connectoin connected");

                    JXEntityFactory.getInstance().getSession().g();
                    break;
                case CONNECTED_TO_DISCONNECTED:
                    JXLog.d(JXLog.Module.network, service.tag, "switchevt", "network connection disconnected");
                    break;
                case MOBILE_TO_WIFI:
                    JXLog.d(JXLog.Module.network, service.tag, "switchevt", "network from mobile to wifi");
                    JXEntityFactory.getInstance().getSession().g();
                    break;
                case WIFI_TO_MOBILE:
                    JXLog.d(JXLog.Module.network, service.tag, "switchevt", "network from wifi to mobile");
                    JXEntityFactory.getInstance().getSession().g();
                    break;
                case WIFI_SSID_CHANGED:
                    JXLog.d(JXLog.Module.network, service.tag, "switchevt", "wifi ssid changed");
                    JXEntityFactory.getInstance().getSession().g();
                    break;
                default:
                    break;
            }
        }
    }
}
