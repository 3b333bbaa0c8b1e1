/*
 * Adds no behaviour to MyListView: both constructors pass straight through, and OnRefreshListener
 * only re-exports MyListView's listener type under this class's name.
 */
package com.selvoto.homeservicer.ui.customerservice.chatSystem;

import android.content.Context;
import android.util.AttributeSet;

import com.selvoto.homeservicer.view.MyListView;

/**
 * The pull-to-refresh list of the system message screen.
 */
public class MyChatListView extends MyListView {

    public interface OnRefreshListener extends MyListView.OnRefreshListener {
    }

    public MyChatListView(Context context) {
        super(context);
    }

    public MyChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
