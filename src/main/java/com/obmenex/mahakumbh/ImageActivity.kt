/*
 * Shows a single image whose URL arrives as the "IMAGE" string extra, which DetailsActivity fills
 * from post.link. onCreate applies the dark theme when APP_DATA's THEME flag is true, inflates
 * activity_image and has Glide load the URL into photo_view.
 */
package com.obmenex.mahakumbh

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.obmenex.mahakumbh.UIHelper.ZoomageView

import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL

class ImageActivity : AppCompatActivity() {

    init {
        Thread(Runnable {
            try {
                val url = URL(intent.getStringExtra("IMAGE"))
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                connection.readTimeout = 60 * 1000 // milliseconds
                connection.connectTimeout = 65 * 1000 // milliseconds
                connection.requestMethod = "GET"
                connection.doInput = true
                connection.connect() // Starts the query
                val inputStream = connection.inputStream
                val bufferedInputStream = BufferedInputStream(inputStream)
                val bitmap = BitmapFactory.decodeStream(bufferedInputStream)
                runOnUiThread { (findViewById(R.id.photo_view) as ZoomageView).setImageBitmap(bitmap) }

            } catch (e: Exception) {
                Log.println(Log.ASSERT, "Ex", e.toString())
            }
        })
    }

    /**
     * The theme must be set before super.onCreate and inflation, or the layout is drawn with the
     * default theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (getSharedPreferences("APP_DATA", Context.MODE_PRIVATE).getBoolean("THEME", false)) {
            setTheme(R.style.AppThemeDark)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image)
        // Glide loads the image off the main thread and ties the request to this activity's
        // lifecycle, so the request stops when the activity is destroyed.
        Glide.with(this)
                .load(intent.getStringExtra("IMAGE"))
                .into(findViewById(R.id.photo_view) as ImageView)


    }
}
