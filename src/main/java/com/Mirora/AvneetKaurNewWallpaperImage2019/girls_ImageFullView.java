/*
 * Reads the link from the starting intent's "news_Item" extra and has Glide load it into the
 * full-screen ImageView. R.drawable.wait shows until the image is decoded.
 */
package com.Mirora.AvneetKaurNewWallpaperImage2019;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Shows one image full screen: the link that a grid tile passes under "news_Item".
 */
public class girls_ImageFullView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.girls_activity_full_view);

        ImageView fullImage = findViewById(R.id.full_image);
        String image = getIntent().getStringExtra("news_Item");
        // Glide loads and decodes off the main thread, then swaps in the image on the main looper,
        // so the image is not yet there when onCreate returns.
        Glide.with(this).load(image).apply(new RequestOptions().placeholder(R.drawable.wait)).into(fullImage);
    }
}
