/*
 * Full-screen maintenance screen that lays out edge to edge and lets the user either quit the
 * whole task or restart MainActivity in a fresh task. It also records in a static flag whether it
 * is currently started.
 */
package com.zalnelin.bluebird.ui

import android.content.Intent
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ActivityGlobalMaintenanceBinding

class GlobalMaintenanceActivity : AppCompatActivity() {
    lateinit var binding: ActivityGlobalMaintenanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityGlobalMaintenanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the view with id main by the system bar insets, since edge-to-edge drawing would
        // otherwise put content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(requireViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.close.setOnClickListener {
            finishAffinity()
        }

        binding.refresh.setOnClickListener{
            val intent = Intent(this@GlobalMaintenanceActivity, MainActivity::class.java).apply {
                // Clearing the task removes this screen and any older activities, so MainActivity
                // starts as the only activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }

    }

    companion object {
        /**
         * Only this activity can change the flag; it is true between onStart and onStop.
         */
        var isRunning = false
            private set
    }


    override fun onStart() {
        super.onStart()
        isRunning = true
    }

    override fun onStop() {
        super.onStop()
        isRunning = false
    }

    override fun onDestroy() {
        isRunning = false
        super.onDestroy()
    }
}
