/*
 * Shows a centered dialog with a phone number taken from the "phoneNumber" argument, and offers to
 * call it or close. Tapping call checks the call permission through requestPHONE. If the
 * permission is held, a direct call intent starts. Otherwise the system is asked for the
 * permission and a toast appears, so the user has to tap again after granting it. onStart makes
 * the window background transparent so that only the inflated layout shows.
 */
package com.quavenia.ui.widget;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.quavenia.ui.R;

public class CallPhoneDialog extends DialogFragment {
    private static final String TAG =  "CallPhoneDialog" ;
    private String phoneNumber;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.call_phone, null);

        TextView call = (TextView) view.findViewById(R.id.call);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView phone_num = (TextView) view.findViewById(R.id.phone_num);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        // Arguments must be set before the dialog is shown, since getArguments() is dereferenced
        // here without a check.
        phoneNumber = getArguments().getString("phoneNumber");
        title.setText("客服电话");
        phone_num.setText(phoneNumber);
        Log.e(TAG, "onCreateView: "+"phoneNumber"+phoneNumber );
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity()!=null && requestPHONE(getActivity())) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                }else {
                    Toast.makeText(getActivity(),"请开启电话权限",Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        // getDialog() is non-null at this point because the dialog has already been created before
        // onStart runs.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        super.onStart();
    }

    /**权限 **/
    private boolean requestPHONE(Activity activity) {
        // 检查当前Activity是否已经获取该权限，Android M 适配
        if (afterM() && activity.checkSelfPermission(Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // The request runs asynchronously and false is returned straight away, so the caller
            // shows the toast instead of placing the call.
            activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                    REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Below API 23 the permission is granted at install, so this returns false, the check is
     * skipped and requestPHONE returns true.
     */
    private boolean afterM(){
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
