package com.quavenia.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quavenia.im.chat.manager.JXImManager;
import com.quavenia.ui.view.adapter.JXConversationAdatpter;
import com.quavenia.ui.widget.CallPhoneDialog;

// Stand-in for the customer-service IM SDK: its customer-service screen, built in code. The
// conversation list, a text box whose 发送 keeps the text as the conversation's last message, and
// 电话, which offers the hotline the app passed.
public class JXCustomerServiceActivity extends Activity {
    static final String EXTRA_HOTLINE = "hotline";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JXConversationAdatpter adapter = new JXConversationAdatpter(this, JXImManager.getInstance().getConversations());
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setAdapter(adapter);
        EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(v -> {
            JXImManager.getInstance().sendText(input.getText().toString());
            input.setText("");
            adapter.notifyDataSetChanged();
        });
        Button call = new Button(this);
        call.setId(android.R.id.button2);
        call.setText("电话");
        call.setOnClickListener(v -> {
            CallPhoneDialog dialog = new CallPhoneDialog();
            Bundle args = new Bundle();
            args.putString("phoneNumber", getIntent().getStringExtra(EXTRA_HOTLINE));
            dialog.setArguments(args);
            dialog.show(getFragmentManager(), "CallPhoneDialog");
        });
        LinearLayout bar = new LinearLayout(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        bar.addView(call);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        setContentView(root);
    }
}
