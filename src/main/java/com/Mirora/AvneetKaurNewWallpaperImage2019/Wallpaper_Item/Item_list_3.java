/*
 * Shows a two-column grid of wallpaper images read from one Firebase Realtime Database node, with
 * a banner ad and an interstitial ad. onCreate builds the views, the ads and the database
 * reference. onStart attaches a fresh FirebaseUI adapter that binds each child's image link
 * through BlogViewHolder, and onStop releases it. A modal dialog stays up until the interstitial
 * first loads or fails, and Back returns to girls_MainActivity.
 */
package com.Mirora.AvneetKaurNewWallpaperImage2019.Wallpaper_Item;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.Mirora.AvneetKaurNewWallpaperImage2019.R;
import com.Mirora.AvneetKaurNewWallpaperImage2019.girls_ImageFullView;
import com.Mirora.AvneetKaurNewWallpaperImage2019.girls_Image_Sample;
import com.Mirora.AvneetKaurNewWallpaperImage2019.girls_MainActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Item_list_3 extends AppCompatActivity {

    InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    ImageView postimage;
    LinearLayout lin;
    ProgressDialog progressDialog;


    private DatabaseReference mdatabase;
    private RecyclerView mImageList;
    private GridLayoutManager lLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.girls_activity_wall_item);

        // Not cancelable, so only the interstitial listener callbacks below, or onDestroy, dismiss it.
        progressDialog = new ProgressDialog(Item_list_3.this);
        progressDialog.setMessage("loading...");
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait !");
        progressDialog.setIcon(R.drawable.wait);
        progressDialog.show();

        AdView mAdView = findViewById(R.id.ad_view);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(Item_list_3.this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstial_Code));
        mInterstitialAd.loadAd(adRequest);
        // The first callback, success or failure, dismisses the dialog; later dismiss calls on a
        // dialog that is no longer showing have no effect.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    progressDialog.dismiss();
                } else {
                    mInterstitialAd.loadAd(adRequest);
                    progressDialog.dismiss();
                }
            }

            // A failed load immediately starts another with the same request, so loading repeats
            // until one succeeds.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                mInterstitialAd.loadAd(adRequest);
                progressDialog.dismiss();
            }
        });

        // A span count of 2 lays the tiles out two per row.
        lLayout = new GridLayoutManager(Item_list_3.this, 2);
        mdatabase = FirebaseDatabase.getInstance().getReference().child("Avneet Kaur Image 3");
        // Keeps this node's data cached and synced on the device even while no adapter listens, so
        // the adapter rebuilt in onStart can fill from local data.
        mdatabase.keepSynced(true);
        mImageList = findViewById(R.id.img_list);
        mImageList.setLayoutManager(lLayout);
        // Up to 20 off-screen item views, about ten rows of two, are held before going back to the
        // recycled pool.
        mImageList.setItemViewCacheSize(20);
        mImageList.setDrawingCacheEnabled(true);
        mImageList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // FirebaseUI creates each BlogViewHolder by reflection from a girls_show_sample view, so
        // that class must stay public static with a single View constructor.
        FirebaseRecyclerAdapter<girls_Image_Sample, Item_list_3.BlogViewHolder> firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<girls_Image_Sample, Item_list_3.BlogViewHolder>(girls_Image_Sample.class, R.layout.girls_show_sample, Item_list_3.BlogViewHolder.class, mdatabase) {
            @Override
            protected void populateViewHolder(BlogViewHolder holder, girls_Image_Sample sam, int position) {

                // Called for each child as it is added or changed; only the getImg_link_3D link is
                // used and the position is ignored.
                holder.setImage(Item_list_3.this, sam.getImg_link_3D());

            }
        };
        mImageList.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The adapter built in onStart stops listening; the next onStart builds another.
        ((FirebaseRecyclerAdapter<?, ?>) mImageList.getAdapter()).cleanup();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would leak its window.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Both branches open girls_MainActivity and differ only in showing a loaded interstitial
        // first; super.onBackPressed then finishes this activity.
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            startActivity(new Intent(getApplicationContext(), girls_MainActivity.class));
        }else {
            startActivity(new Intent(getApplicationContext(), girls_MainActivity.class));
        }
        super.onBackPressed();
    }

    /**
     * The root view is kept so setImage can find this tile's ImageView on each bind.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {
        private ImageView postimage;
        View mview;

        public BlogViewHolder(View itemView) {
            super(itemView);
            mview = itemView;
        }


        public void setImage(final Context ctx, final String image) {
            postimage = mview.findViewById(R.id.post_image);
            // The wait drawable shows until the download completes; dontAnimate skips the
            // crossfade and dontTransform applies no crop or scale transformation.
            Glide.with(ctx).load(image).apply(new RequestOptions().placeholder(R.drawable.wait).dontAnimate().dontTransform()).into(postimage);

            // Each bind replaces the listener, so a recycled tile opens its latest link; a tile
            // reused from child 3 for child 9 opens child 9's image.
            postimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mview.getContext(), girls_ImageFullView.class);
                    // The link is passed as a string extra under the key news_Item.
                    intent.putExtra("news_Item", image);
                    ctx.startActivity(intent);
                    // The tapped tile is hidden and a long toast shows while the full view starts.
                    postimage.setVisibility(View.INVISIBLE);
                    Toast.makeText(mview.getContext(), " Please Wait.. ", Toast.LENGTH_LONG).show();
                }
            });

        }

    }

}
