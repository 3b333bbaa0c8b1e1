/*
 * Lists service types as rows that show each description, and reports the tapped row's item to a
 * single registered listener. getView reuses rows through a Viewholder tag and rebinds both the
 * text and the click handler on every call, so a reused row always reports the item at its current
 * position. refresh replaces the list contents in place and redraws the list.
 */
package com.quavenia.ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavenia.im.chat.mcs.entity.JXServiceType;
import com.quavenia.ui.R;

import java.util.List;

public class JXServiceTypeAdapter extends JXBasicAdapter<JXServiceType, ListView> {
	private LayoutInflater layoutInflater;
	private OnChooseServiceTypeListener chooseServiceTypeListener;


	public JXServiceTypeAdapter(Context context, List<JXServiceType> wgs) {
		super(context, wgs);
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Viewholder viewholder = null;
		if (convertView == null) {
			viewholder = new Viewholder();
			convertView = layoutInflater.inflate(R.layout.jx_item_workgroup, parent, false);
			viewholder.nameTextView = (TextView) convertView.findViewById(R.id.tv_displayName);
			viewholder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_root);
			convertView.setTag(viewholder);
		} else {
			viewholder = (Viewholder) convertView.getTag();
		}

		viewholder.nameTextView.setText(list.get(position).getDesc());
		// A new listener is attached on every bind and captures the final position. The field is
		// read only at click time, so a listener registered after binding still receives taps.
		viewholder.rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != chooseServiceTypeListener) {
					chooseServiceTypeListener.onchoose(list.get(position));
				}
			}
		});

		return convertView;
	}

	static class Viewholder {
		TextView nameTextView;
		RelativeLayout rootLayout;
	}

	public void setOnChooseServiceTypeListener(
			OnChooseServiceTypeListener chooseServiceTypeListener) {
		this.chooseServiceTypeListener = chooseServiceTypeListener;
	}

	/**
	 * 刷新
	 */
	public void refresh(List<JXServiceType> serviceTypes) {
		// Clears the list and then copies the elements in, so the caller's list object is not
		// kept. Passing the adapter's own list would leave it empty.
		list.clear();
		list.addAll(serviceTypes);
		notifyDataSetChanged();
	}

	public interface OnChooseServiceTypeListener {
		void onchoose(JXServiceType st);
	}
}
