/*
 * Full-screen popup over a dimmed backdrop offering three text options. Each tap is forwarded with
 * the tapped view to one listener, which tells the options apart by the view's id. Touching
 * outside the options dismisses the popup, and showPopupWindow toggles between showing and hiding.
 * The listener must be set before any option is tapped, because the handlers call it directly.
 */
package com.selvoto.homeservicer.ui.me.samecity.bbsDetail.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvoto.homeservicer.R;

public class BbsMorePopWindow extends PopupWindow {
    private onPopBbsClickListener clickListener = null;
    public void setOnPopBbsClickListener(onPopBbsClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public BbsMorePopWindow(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater
                .inflate(R.layout.bbs_popwindow_more, null);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events, so the back key dismisses it.
        setFocusable(true);
        // A high alpha over black darkens the screen behind the popup across its full-screen area.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        TextView collect = view.findViewById(R.id.tv_collect);
        TextView copy = view.findViewById(R.id.tv_copy);
        TextView jubao = view.findViewById(R.id.tv_jubao);
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three handlers are identical; the receiver distinguishes the options by v's
                // id.
                clickListener.onMyPopBbsClickListener(v);
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onMyPopBbsClickListener(v);
            }
        });
        jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onMyPopBbsClickListener(v);
            }
        });

        // The root only receives touches that its clickable children do not consume, so taps on
        // the dim area close the popup; returning true marks the touch as handled.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });

    }
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // The popup fills the screen, so the gravity has little visible effect; parent mainly
            // supplies the window to attach to.
            this.showAtLocation(parent, Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            this.dismiss();
        }
    }
    public interface onPopBbsClickListener {
        public void onMyPopBbsClickListener(View v);
    }
}
