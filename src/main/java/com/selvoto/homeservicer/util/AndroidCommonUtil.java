/*
 * Static helpers built on the application context in MyApplication.mInstance. They show, hide and
 * toggle the soft keyboard for an EditText, and can hide it when the window is touched. They also
 * convert between dp and px using the screen density, and decode resources into bitmaps with
 * memory-saving options.
 */
package com.selvoto.homeservicer.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.selvoto.homeservicer.MyApplication;

import java.io.IOException;
import java.io.InputStream;

public class AndroidCommonUtil {
	
	public static void hideInputBorad(EditText ed){
		InputMethodManager imm = (InputMethodManager)MyApplication.mInstance.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(ed.getWindowToken(), 0);
	}
	
	public static void showInputBorad(EditText ed){
		InputMethodManager imm = (InputMethodManager)MyApplication.mInstance.getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.showSoftInput(ed, 0);
	}
	
	public static void showOrHideInputBorad(EditText ed){
		InputMethodManager imm = (InputMethodManager)MyApplication.mInstance.getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.toggleSoftInputFromWindow(ed.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	public static void getWindowOnClickEventHideInputBorad(Activity activity,final EditText e){
		View.OnTouchListener mTouchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	// A touch on a focusable decor view hides the keyboard and clears focus from the
            	// field. Returning false leaves the touch unconsumed.
            	if(v.isFocusable()){
            		hideInputBorad(e);
            		e.clearFocus();
            	}
            	return false;
            }
        };
        activity.getWindow().getDecorView().setOnTouchListener(mTouchListener);
	}
	
	
    public static int dip2px(float dpValue) {
        final float scale = MyApplication.mInstance.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest integer: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.0, cast to 5.
        return (int) (dpValue * scale + 0.5f);
    }
    
    public static int px2dip(float pxValue) {
        final float scale = MyApplication.mInstance.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 5 px at density 1.5 gives 3.33 + 0.5 = 3.83, cast
        // to 3.
        return (int) (pxValue / scale + 0.5f);
    }
    
	public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel instead of four and has no alpha channel.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
	}

	public static Bitmap creatImage(Context context,int res ){

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds=true;

		options.inJustDecodeBounds = false;
		// A sample size of 2 decodes at half the width and half the height, a quarter of the
		// pixels; a 200x100 image becomes 100x50.
		options.inSampleSize = 2;
		return BitmapFactory.decodeResource(context.getResources(), res,options);
	}
}
