package com.selvoto.homeservicer.util;

import android.view.View;
import android.widget.TextView;

public class ViewUtil {

    /**
     * Shows content in at most maxLines lines; when it is longer, seeMore appears and toggles
     * between the whole text and the short form.
     */
    public static void showExpandOrUnExpandTextView(TextView content, TextView seeMore, int maxLines) {
        content.setMaxLines(Integer.MAX_VALUE);
        seeMore.setVisibility(View.GONE);
        content.post(() -> {
            if (content.getLineCount() <= maxLines) return;
            content.setMaxLines(maxLines);
            seeMore.setText("全文");
            seeMore.setVisibility(View.VISIBLE);
            seeMore.setOnClickListener(v -> {
                boolean expand = content.getMaxLines() == maxLines;
                content.setMaxLines(expand ? Integer.MAX_VALUE : maxLines);
                seeMore.setText(expand ? "收起" : "全文");
            });
        });
    }
}
