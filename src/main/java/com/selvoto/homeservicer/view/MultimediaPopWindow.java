/*
 * Full-screen popup offering up to three media choices (take picture, choose picture, video) over
 * a dimmed backdrop. The constructor inflates the layout, finds the three rows, wires their clicks
 * and then configures the window. Callers pick which rows appear with one of the show/hide presets
 * before calling showWindow. A tap on a row is passed to the registered listener with that row's
 * view, so the listener tells the choices apart by view id, and the popup then closes itself.
 */
package com.selvoto.homeservicer.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.selvoto.homeservicer.R;

public class MultimediaPopWindow extends PopupWindow{
    private View contentView;
    private LinearLayout mLlTakePicture;
    private LinearLayout mLlChoicePicture;
    private LinearLayout mLlVideo;
    private onPopWindowClickListener clickListener = null;

    public MultimediaPopWindow(final Context context) {
        super();
        LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.module_popupwindow_dialog, null);

        // initView must run before initEvent, because initEvent attaches listeners to the rows
        // that initView looks up.
        initView();
        initEvent();

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // ARGB colour with partial alpha, giving the dimmed backdrop behind the options.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Touches that reach the content view itself, instead of being consumed by a clickable
        // row, close the popup, so tapping the dimmed area dismisses it.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MultimediaPopWindow.this.dismiss();
                return true;
            }
        });

        update();
    }

    /**
     * Must be set before any row is tapped, since each row handler calls the listener directly
     * with no null check.
     */
    public void setClickListener(onPopWindowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void initView() {
        mLlTakePicture = (LinearLayout) contentView.findViewById(R.id.ll_take_picture);
        mLlChoicePicture = (LinearLayout) contentView.findViewById(R.id.ll_choice_picture);
        mLlVideo = (LinearLayout) contentView.findViewById(R.id.ll_video);
    }

    private void initEvent() {
        mLlTakePicture.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                clickListener.onPopWindowClick(view);
                dismiss();
            }
        });

        mLlChoicePicture.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                clickListener.onPopWindowClick(view);
                dismiss();
            }
        });
        mLlVideo.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                clickListener.onPopWindowClick(view);
                dismiss();
            }
        });
    }

    public void showVideoAndPicView(){
        mLlTakePicture.setVisibility(View.VISIBLE);
        mLlChoicePicture.setVisibility(View.VISIBLE);
        mLlVideo.setVisibility(View.VISIBLE);
    }
    /**
     * Only the video row stays visible; the four presets differ only in which of the three rows
     * are GONE.
     */
    public void hidePicShowVideo(){
        mLlTakePicture.setVisibility(View.GONE);
        mLlChoicePicture.setVisibility(View.GONE);
        mLlVideo.setVisibility(View.VISIBLE);
    }
    public void showTakePic(){
        mLlTakePicture.setVisibility(View.VISIBLE);
        mLlChoicePicture.setVisibility(View.GONE);
        mLlVideo.setVisibility(View.GONE);
    }
    public void hideVideoShowPic(){
        mLlTakePicture.setVisibility(View.VISIBLE);
        mLlChoicePicture.setVisibility(View.VISIBLE);
        mLlVideo.setVisibility(View.GONE);
    }
    public interface onPopWindowClickListener {
        public void onPopWindowClick(View v);
    }


    /**
     * Anchored to the bottom centre of the parent's window with no offset; because width and
     * height are MATCH_PARENT, the popup still covers the whole window.
     */
    public void showWindow(View parent) {

        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
