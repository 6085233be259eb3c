/*
 * Shows a two-column grid of images whose links come from one Firebase Realtime Database node,
 * together with a banner ad and an interstitial ad. onCreate builds the progress dialog, both ads,
 * the database reference and the grid, and onStart must follow it because it attaches a FirebaseUI
 * adapter to that reference and grid. Each cell's BlogViewHolder loads its link with Glide and,
 * when tapped, opens girls_ImageFullView with that link. The dialog covers the screen until the
 * interstitial listener reports either a load or a failure.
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

public class Item_list_8 extends AppCompatActivity {


    LinearLayout lin;
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;
    private RecyclerView mImageList;
    ProgressDialog progressDialog;
    ImageView postimage;

    private DatabaseReference mdatabase;
    private GridLayoutManager lLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.girls_activity_wall_item);

        // The dialog cannot be cancelled by the user, so only the ad listener below or onDestroy
        // removes it.
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("loading...");
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait !");
        progressDialog.setIcon(R.drawable.wait);
        progressDialog.show();

        // BANNER :
        AdView adView = findViewById(R.id.ad_view);
        // One request object is kept in a field so the banner, the first interstitial load and
        // every reload in the listener reuse it.
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // END OF BANNER

        // INTERSTITIAL
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstial_Code));
        mInterstitialAd.loadAd(adRequest);
        // Both callbacks dismiss the dialog, so the grid becomes usable whether or not an
        // interstitial arrives.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){

                // When the load succeeds the interstitial is shown at once, over the grid, before
                // the dialog is dismissed.
                if(mInterstitialAd.isLoaded()){

                    mInterstitialAd.show();
                    progressDialog.dismiss();

                }else{

                    mInterstitialAd.loadAd(adRequest);
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode){
                // Every failed load starts another load with the same request, so this callback
                // can run repeatedly while loads keep failing.
                mInterstitialAd.loadAd(adRequest);
                progressDialog.dismiss();
            }
        });


        // END OF INTERSTITIAL

        lLayout = new GridLayoutManager(Item_list_8.this, 2);

        // The grid reads the children of this single named child node of the database root.
        mdatabase = FirebaseDatabase.getInstance().getReference().child("Avneet Kaur Image 8");
        // Keeps the local copy of this node synced, so the adapter can be filled from cached data.
        mdatabase.keepSynced(true);

        mImageList = findViewById(R.id.img_list);
        mImageList.setLayoutManager(lLayout);
        // Up to 20 off-screen cells are kept bound, so short scrolls back do not rebind them and
        // restart their Glide loads.
        mImageList.setItemViewCacheSize(20);
        mImageList.setDrawingCacheEnabled(true);
        mImageList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // FirebaseUI listens on mdatabase and turns each child into a girls_Image_Sample bound to
        // a cell inflated from girls_show_sample; onStop calls cleanup on this adapter.
        FirebaseRecyclerAdapter<girls_Image_Sample, Item_list_8.BlogViewHolder> firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<girls_Image_Sample, Item_list_8.BlogViewHolder>
                (
                        girls_Image_Sample.class,
                        R.layout.girls_show_sample,
                        Item_list_8.BlogViewHolder.class,
                        mdatabase

                ) {
            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, girls_Image_Sample model, int position) {


                // Only getImg_link_3D is used from the model; the activity is passed as context so
                // the click handler can start an activity from it.
                viewHolder.setImage(Item_list_8.this,model.getImg_link_3D());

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

        // Both branches open girls_MainActivity; the only difference is whether the interstitial
        // is shown first.
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();

            Intent intent = new Intent(getApplicationContext(), girls_MainActivity.class);
            startActivity(intent);

        }else {

            Intent intent = new Intent(getApplicationContext(), girls_MainActivity.class);
            startActivity(intent);

        }

        // Runs the default back handling after the main screen has been started.
        super.onBackPressed();

    }

    /**
     * Holds one grid cell; the image view is looked up again on each bind rather than once in the
     * constructor.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {

        View mview;
        private ImageView postimage;
        public BlogViewHolder(View itemView) {
            super(itemView);
            mview = itemView;
        }

        public void setImage(final Context ctx, final String image) {

            postimage = mview.findViewById(R.id.post_image);

            // The placeholder appears while the link loads; dontAnimate and dontTransform skip the
            // fade-in and any resizing transformation.
            Glide.with(ctx).load(image ).apply(
                    new RequestOptions()

                            .placeholder(R.drawable.wait)


                            .dontAnimate()
                            .dontTransform()

            ).into(postimage);

            postimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The link travels to the full view under the "news_Item" extra; the thumbnail
                    // is then hidden and a toast asks the user to wait.
                    Intent intent = new Intent(mview.getContext(),girls_ImageFullView.class);
                    intent.putExtra("news_Item",image);
                    ctx.startActivity(intent);
                    postimage.setVisibility(View.INVISIBLE);

                    Toast.makeText(mview.getContext()," Please Wait.. ",Toast.LENGTH_LONG).show();


                }
            });

        }

    }


}
