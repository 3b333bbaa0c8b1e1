/*
 * A general confirm/cancel dialog whose texts come from the "content", "title", "cancel",
 * "confirm" and "isShowCancel" arguments. Cancel dismisses the dialog. Confirm only forwards the
 * click to a listener set with setConfirmClickListener and does not dismiss, so the caller decides
 * when to close it. setTittle and setContent write straight to the views, so they only work after
 * onCreateView has run. onStart fixes the window width and centers it.
 */
package com.selvoto.homeservicer.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.util.DensityUtil;

public class CommoneDialog extends DialogFragment {

    private static final String TAG = "CommoneDialog";

    private String phoneNumber;

    private final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    private TextView tv_confirm;
    private TextView tv_cancel;
    private TextView tv_content;
    private TextView tvTitle;
    /**
     * Read at click time, so it may be set before or after the dialog is shown. When it is null,
     * confirm does nothing.
     */
    private View.OnClickListener mConfirmClickListener;

    public CommoneDialog() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_dialog, null);
         tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
         tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
         tv_content = (TextView) view.findViewById(R.id.tv_content);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tv_cancel.setOnClickListener(view1 -> dismiss());
        // The dialog stays open after confirm unless the listener calls dismiss.
        tv_confirm.setOnClickListener((v)->{
            if (mConfirmClickListener != null){
                mConfirmClickListener.onClick(v);
            }
        });
        // Requires the dialog to be created with an arguments Bundle, or getArguments() is null
        // and this line throws.
        String content = getArguments().getString("content");
        String title = getArguments().getString("title");
        String cancel = getArguments().getString("cancel");
        String confirm = getArguments().getString("confirm");
        // getBoolean returns false for a missing key, so the cancel button is hidden unless the
        // caller sets this to true.
        boolean isShowCancel = getArguments().getBoolean("isShowCancel");
        // The title view is only made visible when a title is supplied.
        if (title != null){
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        // Null cancel or confirm texts keep the labels defined in the layout.
        if (cancel != null){
            tv_cancel.setText(cancel);
        }
        if (confirm != null){
            tv_confirm.setText(confirm);
        }
        if (!isShowCancel){
            tv_cancel.setVisibility(View.GONE);
        }
        // A null content shows as empty text in the TextView.
        tv_content.setText(content);
        return view;
    }

    /**
     * Uses the view fields, which are null until onCreateView runs. Calling this earlier throws
     * NullPointerException.
     */
    public void setTittle(String title){
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }
    public void setContent(String content){
        tv_content.setText(content);
    }

    public void setConfirmClickListener(View.OnClickListener clickListener){
        mConfirmClickListener = clickListener;
    }

    /**
     * Same window setup as the other dialogs: transparent background, centered, 280f through
     * dip2px for the width, and wrapped height.
     */
    @Override
    public void onStart() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setLayout(DensityUtil.dip2px(getActivity(), 280f), WindowManager.LayoutParams.WRAP_CONTENT);
        super.onStart();


    }

}
