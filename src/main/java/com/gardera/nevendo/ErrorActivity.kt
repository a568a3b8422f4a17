/*
 * Shows an error screen with two buttons: one goes back as if Back were pressed, the other
 * finishes this activity.
 */
package com.gardera.nevendo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

class ErrorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error_activity)

        val btAgain = findViewById<AppCompatButton>(R.id.btAgain)
        val btExit = findViewById<AppCompatButton>(R.id.btExit)
        btAgain.setOnClickListener {
            // Goes through the back dispatcher so registered back callbacks run before the default
            // back handling.
            onBackPressedDispatcher.onBackPressed()
        }
        btExit.setOnClickListener {
            finish()
        }
    }
}
