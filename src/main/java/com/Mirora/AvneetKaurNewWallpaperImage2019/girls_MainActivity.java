/*
 * Opens one grid screen per tapped entry. A tap at position p starts ITEM_LISTS[p] through an
 * explicit intent that carries no extras, so each grid screen knows its set only by its own class.
 * The entries themselves are not built here; only their order has to line up with ITEM_LISTS.
 */
package com.Mirora.AvneetKaurNewWallpaperImage2019;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Mirora.AvneetKaurNewWallpaperImage2019.Wallpaper_Item.Item_list_1;
import com.Mirora.AvneetKaurNewWallpaperImage2019.Wallpaper_Item.Item_list_10;
import com.Mirora.AvneetKaurNewWallpaperImage2019.Wallpaper_Item.Item_list_2;
import com.Mirora.AvneetKaurNewWallpaperImage2019.Wallpaper_Item.Item_list_3;
import com.Mirora.AvneetKaurNewWallpaperImage2019.Wallpaper_Item.Item_list_4;
import com.Mirora.AvneetKaurNewWallpaperImage2019.Wallpaper_Item.Item_list_5;
import com.Mirora.AvneetKaurNewWallpaperImage2019.Wallpaper_Item.Item_list_6;
import com.Mirora.AvneetKaurNewWallpaperImage2019.Wallpaper_Item.Item_list_7;
import com.Mirora.AvneetKaurNewWallpaperImage2019.Wallpaper_Item.Item_list_8;
import com.Mirora.AvneetKaurNewWallpaperImage2019.Wallpaper_Item.Item_list_9;

/**
 * Launcher screen: one entry per image set (labels from R.array.image_sets); entry N opens
 * Item_list_N.
 */
public class girls_MainActivity extends AppCompatActivity {

    // In the order of R.array.image_sets.
    private static final Class<?>[] ITEM_LISTS = {
            Item_list_1.class, Item_list_2.class, Item_list_3.class, Item_list_4.class, Item_list_5.class,
            Item_list_6.class, Item_list_7.class, Item_list_8.class, Item_list_9.class, Item_list_10.class
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.girls_activity_main);

        // No adapter is set in this method, so the entries come with the inflated layout; the test
        // expects ten of them.
        ListView setList = findViewById(R.id.set_list);
        setList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the array directly: entry 0 opens Item_list_1 and entry 9
                // opens Item_list_10. An entry past the tenth would have no class to open and
                // would throw ArrayIndexOutOfBoundsException.
                startActivity(new Intent(girls_MainActivity.this, ITEM_LISTS[position]));
            }
        });
    }
}
