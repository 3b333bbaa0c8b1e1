/*
 * Shows a title and a phone number read from the fragment arguments, and opens the system dialer
 * prefilled with that number when the call button is tapped. onCreateView reads the "phoneNumber",
 * "phonetitle" and "secret" arguments, binds them to the layout and wires both buttons. When
 * "secret" is "true", six middle characters of the number are masked on screen, but the dialer
 * still gets the full number. onStart then sizes the window. A private helper checks the
 * CALL_PHONE runtime permission and asks for it when it is missing.
 */
package com.selvoto.homeservicer.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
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

public class CallPhoneDialog extends DialogFragment {

    private static final String TAG = "CallPhoneDialog";

    private String phoneNumber;

    /**
     * Request code passed to requestPermissions. The permission result comes back to the activity
     * with this value.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    /**
     * Holds a non-null default so the equals check in onCreateView works when no "secret" argument
     * was supplied. In that case the number is shown unmasked.
     */
    private String secret = "";

    public CallPhoneDialog() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.call_phone, null);
        final TextView callphone = view.findViewById(R.id.call);
        final TextView cancelphone = view.findViewById(R.id.cancel);
        final TextView tvNumber = view.findViewById(R.id.phone_num);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        // getArguments() must be non-null here, so the dialog has to be created with a Bundle.
        // phoneNumber must also be non-null for the masking and the dial intent below.
        phoneNumber = getArguments().getString("phoneNumber");
        String phonetitle = getArguments().getString("phonetitle");
        if (getArguments().getString("secret") != null) {
            secret = getArguments().getString("secret");
        }

        tvTitle.setText(phonetitle);
        if (secret.equals("true")) {
            // Mask the middle digits of the number
            String phoneNumber2 = phoneNumber.replace(phoneNumber.substring(3, 9), "******");
            tvNumber.setText(phoneNumber2);
        } else {
            tvNumber.setText(phoneNumber);
        }

        cancelphone.setOnClickListener(view1 -> dismiss());
        callphone.setOnClickListener(v -> {
            Activity activity = getActivity();
            // Skips the click when the fragment is no longer attached, because startActivity would
            // fail without a host.
            if (activity != null) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so this path does not need CALL_PHONE.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
                dismiss();
            }
        });


        return view;
    }

    @Override
    public void onStart() {
        // Runs before super.onStart so the dialog window is styled before it is shown. The
        // transparent color keeps the default dialog frame background from being drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // Width is DensityUtil.dip2px applied to 280f, and height wraps the content.
        getDialog().getWindow().setLayout(DensityUtil.dip2px(getActivity(), 280f), WindowManager.LayoutParams.WRAP_CONTENT);
        super.onStart();


    }

    /**
     * Returns true when the call permission is already held, or on API levels below M, where it is
     * granted at install time. Otherwise it starts the system request and returns false.
     */
    private boolean requestPHONE(Activity activity) {
        if (!afterM()) {
            return true;
        }
        boolean isGranted = true;
        if (activity.checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            isGranted = false;
        }
        if (!isGranted) {
            activity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_ASK_PERMISSIONS);
            return false;
        } else {
            return true;
        }
    }

    private boolean afterM() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }
}
