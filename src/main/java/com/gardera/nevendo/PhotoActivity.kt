/*
 * Displays one image, loaded by Glide from the "photo" string extra, under a toolbar titled with
 * the "name" extra; the toolbar's left icon closes the screen.
 */
package com.gardera.nevendo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.gardera.nevendo.databinding.ActivityPhotoBinding

class PhotoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPhotoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBar.ivleftIcon.setOnClickListener {
            finish()
        }
        binding.appBar.tvToolbarTitle.text = intent.getStringExtra("name")

        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(intent.getStringExtra("photo")).into(binding.photo)


    }
}
