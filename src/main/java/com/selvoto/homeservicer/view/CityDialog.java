/*
 * A centered notice dialog built on the framework android.app.DialogFragment rather than the
 * androidx one. It inflates a layout with a content text and a single confirm button that just
 * dismisses the dialog. onStart gives the window a transparent background and a fixed width.
 */
package com.selvoto.homeservicer.view;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.util.DensityUtil;

public class CityDialog extends DialogFragment {

	@Override
	public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
		// The text is not set from code here, so whatever the layout defines is shown.
		View view = mInflater.inflate(R.layout.orderhall_citydialog, container);
		final TextView contentTextView = (TextView) view.findViewById(R.id.tv_content);
		TextView tvDetermine = (TextView) view.findViewById(R.id.tv_determine);
		tvDetermine.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		return view;
	}
	
	@Override
    public void onStart() {
		// Window styling must happen once the dialog exists, so it runs in onStart, before
		// super.onStart shows the window.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		getDialog().getWindow().setGravity(Gravity.CENTER);
		getDialog().getWindow().setLayout(DensityUtil.dip2px(getActivity(), 280f), WindowManager.LayoutParams.WRAP_CONTENT);
		super.onStart();
    }

}
