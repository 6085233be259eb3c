/*
 * Presents a two-column grid of images whose URLs come from one fixed child of the Firebase
 * Realtime Database, with a banner ad and an interstitial ad. onCreate shows a blocking progress
 * dialog, starts both ad loads and prepares the grid and the database reference. onStart attaches
 * a FirebaseUI adapter that binds each record through BlogViewHolder, and onStop releases it.
 * Tapping a thumbnail opens girls_ImageFullView with its URL, and Back returns to
 * girls_MainActivity.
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

public class Item_list_7 extends AppCompatActivity {
    ImageView postimage;
    InterstitialAd mInterstitialAd;
    private RecyclerView mImageList;
    private DatabaseReference mdatabase;
    private GridLayoutManager lLayout;
    AdRequest adRequest;
    LinearLayout lin;

    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.girls_activity_wall_item);

        // Not cancellable; only the interstitial callbacks (or onDestroy) dismiss it, so it stays until an ad
        // loads or fails, whether or not the grid has data.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading...");
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait !");
        progressDialog.setIcon(R.drawable.wait);
        progressDialog.show();

        AdView mAdView = findViewById(R.id.ad_view);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(Item_list_7.this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstial_Code));
        mInterstitialAd.loadAd(adRequest);

        // Attached once the first load is under way, yet it still hears that load's result.
        // onAdLoaded shows the ad at once, so any interstitial that finishes loading during this
        // screen's life is displayed, including one from a retry.
        mInterstitialAd.setAdListener(new AdListener() {

            public void onAdLoaded() {

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    progressDialog.dismiss();

                } else {
                    // Reached only when the callback fires while isLoaded is false. Another load
                    // is requested and the dialog is closed anyway.
                    mInterstitialAd.loadAd(adRequest);
                    progressDialog.dismiss();
                }

            }

            public void onAdFailedToLoad(int errorCode) {

                // Every failure starts another load with the same request, and the dialog is
                // dismissed no matter how that retry ends.
                mInterstitialAd.loadAd(adRequest);
                progressDialog.dismiss();

            }

        });

        // Two columns: for example, four images make two full rows of 2.
        lLayout = new GridLayoutManager(this, 2);
        mdatabase = FirebaseDatabase.getInstance().getReference().child("Avneet Kaur Image 7");
        // This node stays mirrored on the device even when nothing listens, so a later visit can
        // fill the grid from that copy.
        mdatabase.keepSynced(true);
        mImageList = findViewById(R.id.img_list);
        mImageList.setLayoutManager(lLayout);
        // Up to 20 off-screen rows are kept bound, so scrolling back to them repeats neither
        // populateViewHolder nor the Glide request.
        mImageList.setItemViewCacheSize(20);
        mImageList.setDrawingCacheEnabled(true);
        mImageList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


    }

    @Override
    protected void onStart() {
        super.onStart();

        // Built anew on every onStart. It listens to the records under mdatabase, deserializes
        // each into girls_Image_Sample, inflates girls_show_sample per row and instantiates
        // BlogViewHolder by reflection; an empty node yields an empty grid.
        FirebaseRecyclerAdapter<girls_Image_Sample, BlogViewHolder> firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<girls_Image_Sample, BlogViewHolder>(girls_Image_Sample.class, R.layout.girls_show_sample, BlogViewHolder.class, mdatabase) {

            @Override

            protected void populateViewHolder(BlogViewHolder viewHolder, girls_Image_Sample model, int position) {


                viewHolder.setImage(Item_list_7.this, model.getImg_link_3D());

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

    public static class BlogViewHolder extends RecyclerView.ViewHolder {

        View mview;
        private ImageView postimage;

        public BlogViewHolder(View mItemView) {

            super(mItemView);

            mview = mItemView;
        }

        public void setImage(final Context ctx, final String image) {
            postimage = mview.findViewById(R.id.post_image);
            // The wait drawable shows until the image arrives. dontAnimate drops the fade-in, and
            // dontTransform stops Glide from cropping or fitting to the view's scale type.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.wait).dontAnimate().dontTransform();
            Glide.with(ctx).load(image).apply(requestOptions).into(postimage);

            postimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mview.getContext(), girls_ImageFullView.class);
                    // The URL rides under the key news_Item, so the receiving screen must read
                    // that same key.
                    intent.putExtra("news_Item", image);
                    ctx.startActivity(intent);
                    postimage.setVisibility(View.INVISIBLE);
                    Toast.makeText(mview.getContext(), " Please Wait.. ", Toast.LENGTH_LONG).show();

                }
            });


        }
    }

    @Override
    public void onBackPressed() {
        // Both paths start girls_MainActivity, and a loaded interstitial is shown just before the
        // switch.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            Intent intent = new Intent(getApplicationContext(), girls_MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), girls_MainActivity.class);
            startActivity(intent);
        }


        // Finishes this activity after the new one starts, so it does not stay below
        // girls_MainActivity.
        super.onBackPressed();

    }
}
