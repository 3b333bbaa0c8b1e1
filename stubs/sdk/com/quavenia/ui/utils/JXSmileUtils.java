package com.quavenia.ui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

// Stand-in for the customer-service IM SDK: this stand-in ships no smiley images, so the text
// is returned as it is.
public class JXSmileUtils {

    public static Spannable getSmiledText(Context context, String text) {
        return new SpannableString(text == null ? "" : text);
    }
}
