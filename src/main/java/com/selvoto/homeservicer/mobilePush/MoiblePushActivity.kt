/*
 * Shows the activity_moible_push layout and writes one error-level log line when created, with no
 * further logic.
 */
package com.selvoto.homeservicer.mobilePush

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.selvoto.homeservicer.R

class MoiblePushActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_moible_push)

        Log.e("MoiblePushActivity", "MoiblePushActivity")
    }
}
