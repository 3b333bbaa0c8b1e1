/*
 * Gives every view model a set of LiveData channels for a view to observe: a text message, an int
 * status, a loading flag, loading text, and a general Message whose what field names the action.
 * Each send method has an isPost form. With false it calls setValue, which must run on the main
 * thread, and with true it calls postValue, which may run on any thread and delivers later on the
 * main thread. The lifecycle hooks are empty and marked CallSuper so overrides keep the base
 * behaviour, and onDestroy releases the model once and drops it.
 */
package com.selvoto.homeservicer.baselib.base;

import android.app.Application;
import android.os.Message;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.selvoto.homeservicer.baselib.livedata.MessageEvent;
import com.selvoto.homeservicer.baselib.livedata.SingleLiveEvent;
import com.selvoto.homeservicer.baselib.livedata.StatusEvent;

import javax.inject.Inject;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements IViewModel {

    private MessageEvent mMessageEvent = new MessageEvent();
    private StatusEvent mStatusEvent = new StatusEvent();
    private SingleLiveEvent<Boolean> mLoadingEvent = new SingleLiveEvent<>();
    private SingleLiveEvent<String> mLoadingContentEvent = new SingleLiveEvent<>();
    /**
     * 通用SingleLiveEvent
     * 一般用Message的what进行指定action和装载数据
     */
    private SingleLiveEvent<Message> mSingleLiveEvent = new SingleLiveEvent<>();

    @Inject
    BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Owned by this view model, which releases and clears it in onDestroy.
     */
    private M mModel;

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        mModel = model;
    }

    @CallSuper
    @Override
    public void onAny(LifecycleOwner source, Lifecycle.Event event) {

    }

    @CallSuper
    @Override
    public void onCreate() {

    }

    @CallSuper
    @Override
    public void onStart() {

    }

    @CallSuper
    @Override
    public void onResume() {

    }

    @CallSuper
    @Override
    public void onPause() {

    }

    @CallSuper
    @Override
    public void onStop() {

    }

    @CallSuper
    @Override
    public void onDestroy() {
        // The null check makes repeated onDestroy calls harmless, because only the first one
        // releases the model.
        if (mModel != null) {
            mModel.onDestroy();
            mModel = null;
        }
    }

    public M getModel() {
        return mModel;
    }

    public SingleLiveEvent<Boolean> getLoadingEvent() {
        return mLoadingEvent;
    }

    public SingleLiveEvent<String> getLoadingEventContent() {
        return mLoadingContentEvent;
    }

    public MessageEvent getMessageEvent() {
        return mMessageEvent;
    }

    public StatusEvent getStatusEvent() {
        return mStatusEvent;
    }

    public SingleLiveEvent<Message> getSingleLiveEvent() {
        return mSingleLiveEvent;
    }

    public void sendMessage(@StringRes int messageRes) {
        // The short form passes false, so it uses setValue and must be called on the main thread.
        sendMessage(messageRes, false);
    }

    public void sendMessage(@StringRes int messageRes, boolean isPost) {
        sendMessage(getApplication().getString(messageRes), isPost);
    }

    public void sendMessage(String message) {
        // Always uses setValue, so this overload is for the main thread only.
        mMessageEvent.setValue(message);
    }

    public void sendMessage(String message, boolean isPost) {
        if (isPost) {
            mMessageEvent.postValue(message);
        } else {
            mMessageEvent.setValue(message);
        }
    }

    public void updateStatus(int status) {
        updateStatus(status, false);
    }

    public void updateStatus(int status, boolean isPost) {
        if (isPost) {
            mStatusEvent.postValue(status);
        } else {
            mStatusEvent.setValue(status);
        }
    }

    public void sendSingleLiveEvent(int what) {
        sendSingleLiveEvent(what, false);
    }

    public void sendSingleLiveEvent(int what, boolean isPost) {
        // Taken from the shared Message pool with only what set, so arg1, arg2 and obj keep their
        // defaults.
        Message message = Message.obtain();
        message.what = what;
        sendSingleLiveEvent(message, isPost);
    }

    public void sendSingleLiveEvent(Message message) {
        sendSingleLiveEvent(message, false);
    }

    public void sendSingleLiveEvent(Message message, boolean isPost) {
        if (isPost) {
            mSingleLiveEvent.postValue(message);
        } else {
            mSingleLiveEvent.setValue(message);
        }
    }

    public void showLoading() {
        showLoading(false);
    }

    public void showLoadingContent(String msg) {
        showLoadingContent(false, msg);
    }

    public void showLoading(boolean isPost) {
        if (isPost) {
            // The loading flag is true on show and false on hide, both on the same channel.
            mLoadingEvent.postValue(true);
        } else {
            mLoadingEvent.setValue(true);
        }
    }

    public void showLoadingContent(boolean isPost, String msg) {
        if (isPost) {
            mLoadingContentEvent.postValue(msg);
        } else {
            mLoadingContentEvent.setValue(msg);
        }
    }

    public void hideLoading() {
        hideLoading(false);
    }

    public void hideLoadingContent() {
        // Emits null on the loading-text channel, the same channel that showLoadingContent fills
        // with text.
        hideLoadingContent(false,null);
    }

    public void hideLoading(boolean isPost) {
        if (isPost) {
            mLoadingEvent.postValue(false);
        } else {
            mLoadingEvent.setValue(false);
        }
    }

    public void hideLoadingContent(boolean isPost,String msg) {
        if (isPost) {
            mLoadingContentEvent.postValue(msg);
        } else {
            mLoadingContentEvent.setValue(msg);
        }
    }
}
