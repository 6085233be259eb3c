/*
 * Robolectric tests that drive the app's screens against a JSON database written per test to a
 * temporary file. Links point to solid-colour PNG files, and a screen is checked by reading one
 * pixel of what Glide put into an ImageView. Because Glide decodes off the main thread, those
 * checks poll with idleUntil. The grid tests loop over all ten set screens in GRIDS.
 */
package com.Mirora.AvneetKaurNewWallpaperImage2019;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAppTest {

    /**
     * Same order as the main screen's entries, so GRIDS.get(n - 1) is the screen for set n.
     */
    private static final List<Class<? extends Activity>> GRIDS = Arrays.asList(
            Item_list_1.class, Item_list_2.class, Item_list_3.class, Item_list_4.class, Item_list_5.class,
            Item_list_6.class, Item_list_7.class, Item_list_8.class, Item_list_9.class, Item_list_10.class);
    /**
     * The colour expected on a tile whose child has no link.
     */
    private static final int WAIT_GRAY = 0xFF9E9E9E;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // Without this, a later test would read a previous test's file, which TemporaryFolder has
        // already deleted.
        System.clearProperty("firebase.database.file");
        // Resets the Glide singleton so requests and cached bitmaps from one test's activities do
        // not carry into the next.
        Glide.tearDown();
    }

    @Test
    public void mainScreenListsTenSetsAndOpensTheChosenOne() {
        Activity main = Robolectric.setupActivity(girls_MainActivity.class);
        ListView sets = main.findViewById(R.id.set_list);
        assertEquals(10, sets.getAdapter().getCount());

        // Tapping positions 0 and 9 checks both ends of the position-to-class mapping.
        shadowOf(sets).performItemClick(0);
        assertEquals(Item_list_1.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(sets).performItemClick(9);
        assertEquals(Item_list_10.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachGridShowsItsNodeTwoToARowInKeyOrder() throws Exception {
        // Node N: key "10" a colour of N, key "9" another, key "x" no link; the database orders
        // integer keys by value, before the others.
        StringBuilder json = new StringBuilder("{");
        // For n = 3, key "9" gets color(3, 1) = 0xFF3C6400 and key "10" gets color(3, 2) =
        // 0xFF3CC800. A grid that sorted keys as strings would show these two swapped.
        for (int n = 1; n <= 10; n++) {
            json.append(n > 1 ? "," : "").append("\"Avneet Kaur Image ").append(n).append("\":{")
                    .append("\"x\":{\"title\":\"no link\"},")
                    .append("\"10\":{\"img_link_3D\":\"").append(image(color(n, 2))).append("\"},")
                    .append("\"9\":{\"img_link_3D\":\"").append(image(color(n, 1))).append("\"}}");
        }
        // The file is read anew on each getReference call, so all ten grids below see this tree.
        useDatabase(json.append("}").toString());

        for (int n = 1; n <= 10; n++) {
            Activity grid = Robolectric.setupActivity(GRIDS.get(n - 1));
            RecyclerView list = grid.findViewById(R.id.img_list);
            // Three rows: the "x" child counts even though it has no link.
            assertEquals(3, list.getAdapter().getItemCount());
            final ImageView first = tile(list, 0), second = tile(list, 1);
            final int want1 = color(n, 1), want2 = color(n, 2);
            idleUntil(() -> pixel(first) == want1 && pixel(second) == want2);
            assertEquals(GRIDS.get(n - 1).getSimpleName(), want1, pixel(first));
            assertEquals(want2, pixel(second));
            // The "x" child sorts last and has no img_link_3D, so its tile keeps the waiting
            // colour.
            assertEquals(WAIT_GRAY, pixel(tile(list, 2)));
            // Same top and a larger left for the second tile, and a greater top for the third,
            // means two tiles per row.
            assertEquals(first.getTop(), second.getTop());
            assertTrue(second.getLeft() > first.getLeft());
            assertTrue(tile(list, 2).getTop() > first.getTop());
        }
    }

    @Test
    public void tileTapOpensFullViewWithItsLink() throws Exception {
        String link = image(0xFF336699);
        for (Class<? extends Activity> gridClass : GRIDS) {
            // substring(10) drops "Item_list_", so Item_list_7 reads node "Avneet Kaur Image 7",
            // which holds a single child.
            useDatabase("{\"Avneet Kaur Image " + gridClass.getSimpleName().substring(10) + "\":{\"a\":{\"img_link_3D\":\"" + link + "\"}}}");
            Activity grid = Robolectric.setupActivity(gridClass);
            // Runs the work the grid posted to the main looper before the tile is looked up and
            // tapped.
            shadowOf(getMainLooper()).idle();
            ImageView tile = tile(grid.<RecyclerView>findViewById(R.id.img_list), 0);
            tile.performClick();

            Intent started = shadowOf(grid).getNextStartedActivity();
            assertEquals(girls_ImageFullView.class.getName(), started.getComponent().getClassName());
            assertEquals(link, started.getStringExtra("news_Item"));
            // Besides passing the link, a tap hides the tapped tile and shows a toast, and both
            // are checked.
            assertEquals(View.INVISIBLE, tile.getVisibility());
            assertEquals(" Please Wait.. ", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void fullViewShowsTheImageOfItsLink() throws Exception {
        Intent intent = new Intent().putExtra("news_Item", image(0xFFCC3300));
        // Built with an explicit intent because the screen reads its link from the "news_Item"
        // extra in onCreate.
        Activity full = Robolectric.buildActivity(girls_ImageFullView.class, intent).setup().get();
        final ImageView view = full.findViewById(R.id.full_image);
        idleUntil(() -> pixel(view) == 0xFFCC3300);
        assertEquals(0xFFCC3300, pixel(view));
    }

    @Test
    public void gridDialogWaitsForTheInterstitialAndBackReturnsToMainScreen() {
        for (Class<? extends Activity> gridClass : GRIDS) {
            // Uses create, start and resume with no idle, so the posted interstitial load callback
            // has not run yet and the dialog is still up.
            Activity grid = Robolectric.buildActivity(gridClass).create().start().resume().get();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Idling delivers the load callback, after which the grid must have dismissed its
            // dialog.
            shadowOf(getMainLooper()).idle();
            assertFalse(gridClass.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());

            // Back must start the main screen explicitly and finish the grid.
            grid.onBackPressed();
            assertEquals(girls_MainActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
            assertTrue(grid.isFinishing());
        }
    }

    @Test
    public void gridLetsGoOfItsScreenOnceLeftAndDestroyed() {
        for (Class<? extends Activity> gridClass : GRIDS) {
            WeakReference<Activity> grid = openLeaveReturnAndClose(gridClass);
            // System.gc() is only a request, so it is repeated up to 20 times, stopping once the
            // reference clears.
            for (int i = 0; i < 20 && grid.get() != null; i++) {
                System.gc();
            }
            // Fails while anything still reaches the destroyed activity, for example an adapter
            // that cleanup() never removed from the listening set.
            assertNull(gridClass.getSimpleName(), grid.get());
        }
    }

    /** Each start builds an adapter that listens to the database. */
    private static WeakReference<Activity> openLeaveReturnAndClose(Class<? extends Activity> gridClass) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(gridClass).setup();
        shadowOf(getMainLooper()).idle();
        // restart and resume start the grid a second time, so two adapters are built and both must
        // stop listening by destroy.
        controller.pause().stop().restart().resume().pause().stop().destroy();
        // Robolectric's own records of the last dialog hold the screen too.
        ShadowDialog.reset();
        ShadowAlertDialog.reset();
        // Only this weak reference leaves the method; the controller becomes unreachable on
        // return.
        return new WeakReference<>(controller.get());
    }

    private void useDatabase(String json) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Each call gets a fresh file, and the last call wins for activities started after it.
        System.setProperty("firebase.database.file", file.getPath());
    }

    /** A solid image file of the given colour; its path is the link. */
    private String image(int argb) throws Exception {
        // TYPE_INT_RGB stores no alpha, so the PNG reads back opaque and matches argb only when
        // its alpha is 0xFF, as every caller passes.
        BufferedImage image = new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 60; y++) {
                image.setRGB(x, y, argb);
            }
        }
        // Named after the colour: 0xFF336699 gives "ff336699.png". newFile fails if that name
        // already exists, so a single test cannot ask for the same colour twice.
        File file = folder.newFile(Integer.toHexString(argb) + ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    private static int color(int node, int child) {
        // Node sets red and child sets green. `*` binds before `<<`, which binds before `|`, so
        // node 10, child 2 gives 0xFF000000 | 200 << 16 | 200 << 8 = 0xFFC8C800. With node at most
        // 10 and child at most 2, no channel passes 255.
        return 0xFF000000 | node * 20 << 16 | child * 100 << 8;
    }

    private static ImageView tile(RecyclerView list, int position) {
        // The cast holds because each row's item view is the ImageView itself. The holder is null
        // for a position that has no laid-out row.
        return (ImageView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int pixel(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Returns the top-left pixel of a bitmap drawable, or 0 for no drawable or another kind.
        // No expected colour is 0, since each has alpha 0xFF.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) : 0;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds. The sleep gives Glide's background
        // threads time, and idle then delivers the results they posted. On timeout it returns
        // quietly, leaving the assertions that follow to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }
}
