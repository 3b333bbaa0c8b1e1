/*
 * Full-screen loading overlay that inflates its own layout into itself and shows or hides it by
 * toggling the visibility of both this view and the inner container.
 */
package com.selvoto.homeservicer.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.selvoto.homeservicer.R;

public class LoadingView extends RelativeLayout {
    private static final String TAG="LoadingView";
    private RelativeLayout mRlLoading;
    private AnimationDrawable frameAnimation;
    public LoadingView(Context context, AttributeSet attrs){
        super(context,attrs);
        LayoutInflater inflater= LayoutInflater.from(context);
       View mView= inflater.inflate(R.layout.loading_animation,this);
        // The inner container is looked up once here and reused by showLoading and cancel.
        mRlLoading = (RelativeLayout)mView.findViewById(R.id.rl_loading);
    }

    public void showLoading(){
        Log.e(TAG,"showLoading: frameAnimation.start();");
        this.setVisibility(View.VISIBLE);
        mRlLoading.setVisibility(View.VISIBLE);
    }

    public void cancel(){
        Log.e(TAG,"showLoading: frameAnimation.stop();");
        // GONE rather than INVISIBLE, so the overlay takes no layout space while hidden; both this
        // view and the container are hidden, so showLoading has to restore both.
        this.setVisibility(View.GONE);
        mRlLoading.setVisibility(View.GONE);
    }

    public void release(){
        // frameAnimation is never assigned
        if (frameAnimation != null) {
            frameAnimation.stop();
        }
    }

}
