// Stand-in for the GSYVideoPlayer library's VideoAllCallBack: told when a video plays to its end.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onAutoComplete(String url);
}
