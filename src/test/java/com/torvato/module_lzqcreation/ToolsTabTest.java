/*
 * Checks the tools tab of the main screen and the frame, caption and tool screens it leads to,
 * with StandInServer started before each test. Picking a photo is played by pick(), which answers
 * the activity's pending GET_CONTENT request with the 120 × 120 green PNG made in setUp; screens
 * started by taps are read in order with next(). Loading frames and drawing bitmaps happen off the
 * main thread, so tests wait with waitFor or with a sleep followed by idling the main looper.
 * Saved results are read back from Download and checked by size or pixel colour.
 */
package com.torvato.module_lzqcreation;

import static testing.Ui.toastText;
import static testing.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_fw_image_edit.MosaicActivity;
import com.dongchuangli.lib_koutu.activity.PhotoHandleActivity;
import com.ixlevel.moduleimageeditor.PhotoEditActivity;
import com.module.pictureedit.ui.PhotoCartongActivity;
import com.sy.module_picedit.PiceditHomeActivity;
import com.torvato.module_home.MainActivity;
import com.torvato.module_lzqcreation.activity.Jm_Changeimage_Activity;
import com.torvato.module_lzqcreation.activity.Jm_Changeimage_ActivityKt;
import com.torvato.module_lzqcreation.activity.Jm_creation_biaoqing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the stand-in server's https runs on the JDK's TLS
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTabTest {
    private Uri photo;

    @Before
    public void setUp() throws Exception {
        // Started before each test and before any screen that loads frames is built.
        StandInServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        photo = Uri.fromFile(file);
    }

    private static int items(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.rlcvFragmentMore);
        // Zero while the fragment or its adapter is not there yet, so waitFor can poll this from
        // the first moment.
        return grid == null || grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
    }

    /**
     * Kept so a test can drive the main screen's lifecycle after toolsTab() returns.
     */
    private ActivityController<MainActivity> mainScreen;

    private MainActivity toolsTab() {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = mainScreen.get();
        // The consent dialog comes from module_home, so its button is found by that module's id.
        ShadowDialog.getLatestDialog().findViewById(com.torvato.module_home.R.id.positive).performClick();
        main.findViewById(com.torvato.module_home.R.id.tabTools).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Plays the system picker: answers the activity's pending pick with the photo. */
    private void pick(Activity activity) {
        // Takes, and so removes, the next startActivityForResult intent; it must be the
        // GET_CONTENT request that the tap just made.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());
        // receiveResult delivers RESULT_OK with the photo's URI to the activity's onActivityResult
        // under the request code of that request.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowLooper.idleMainLooper();
    }

    private Intent next(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void creationTabsShowTheirFramesAndAFrameIsMergedWithAPhoto() throws Exception {
        MainActivity main = toolsTab();
        // The screen's default tab must list three frames before any tab is tapped.
        waitFor(() -> items(main) == 3); // the first tab's frames, before the user switches
        for (int tab : new int[]{com.example.module_hzd_host.R.id.tvTxt2, com.example.module_hzd_host.R.id.tvTxt3,
                com.example.module_hzd_host.R.id.tvTxt4, com.example.module_hzd_host.R.id.tvTxt1}) {
            // Visits tabs 2, 3 and 4, then 1 again, each listing three frames, so the grid ends on
            // the first tab's frames.
            main.findViewById(tab).performClick();
            ShadowLooper.idleMainLooper();
            waitFor(() -> items(main) == 3);
        }
        RecyclerView grid = main.findViewById(R.id.rlcvFragmentMore);
        // Exact width 1080 and a height spec of 0, which is UNSPECIFIED, so the grid measures all
        // its content before layout creates the holders.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 1080, 1000);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent change = next(Jm_Changeimage_ActivityKt.class);
        // Frame 1 of this tab opens the Kotlin change screen with type 3 and this asset path as
        // the first data entry.
        assertEquals(3, change.getIntExtra("type", 0));
        assertEquals("yuanqi/yuanqi_1.png", change.getStringArrayListExtra("data").get(0));

        Jm_Changeimage_ActivityKt screen = Robolectric.buildActivity(Jm_Changeimage_ActivityKt.class, change).setup().visible().get();
        screen.findViewById(R.id.rlChangeimageAdd).performClick();
        pick(screen);
        // The first tap opened the picker, answered above; this second tap, with no frame chosen
        // yet, is refused with a toast.
        screen.findViewById(R.id.rlChangeimageAdd).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请先选择素材", toastText());

        RecyclerView frames = screen.findViewById(R.id.rlcvChangeimage);
        frames.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        frames.layout(0, 0, 1080, 300);
        frames.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The half-second sleep lets the chosen frame's image load in the background before posted
        // work is run.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // With both photo and frame set, this tap saves one merged PNG to Download.
        screen.findViewById(R.id.rlChangeimageAdd).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
        assertEquals(1, saved.length);
        Bitmap merged = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        // The merged image is as wide as the background view on screen.
        assertEquals(screen.findViewById(R.id.ivJmchangeimageBg).getWidth(), merged.getWidth());
    }

    @Test
    public void leavingTheToolsTabBeforeItsFramesArriveDoesNotCrash() throws Exception {
        toolsTab();
        // Destroys the main screen while its frames may still be loading; the sleep and idle let
        // the late result arrive, and the test passes only if nothing throws.
        mainScreen.pause().stop().destroy();
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void frameTabsWaitForTheirListAndAFailedLoadIsTold() throws Exception {
        File none = new File(RuntimeEnvironment.getApplication().getCacheDir(), "none");
        none.mkdirs();
        // The current value is saved so finally can put it back for the other tests.
        String files = System.getProperty("standin.files");
        // standin.files is pointed at an empty directory, after which each screen below must tell
        // of a failed load.
        System.setProperty("standin.files", none.getAbsolutePath());
        try {
            // The Java and the Kotlin change screen must behave alike.
            for (Class<?> screenClass : new Class<?>[]{Jm_Changeimage_Activity.class, Jm_Changeimage_ActivityKt.class}) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass).putExtra("type", 1)
                        .putStringArrayListExtra("data", new ArrayList<>(Arrays.asList("fugu/fugu_1.png")));
                Activity screen = Robolectric.buildActivity(screenClass.asSubclass(Activity.class), intent).setup().visible().get();
                // Cleared after building, so only a toast from this screen's later load can end
                // the wait, not one left by the previous iteration.
                ShadowToast.reset();
                waitFor(() -> "图片资源加载失败，请检查网络".equals(toastText()));
                for (int tab : new int[]{R.id.rlJmchangeimageFg, R.id.rlJmchangeimageYq, R.id.rlJmchangeimageZz, R.id.rlJmchangeimageZzg})
                    screen.findViewById(tab).performClick();
                assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rlcvChangeimage)).getAdapter().getItemCount());
            }
        } finally {
            // System.setProperty throws on a null value, so a property that was absent is cleared
            // instead.
            if (files == null) System.clearProperty("standin.files");
            else System.setProperty("standin.files", files);
        }
    }

    @Test
    public void sevenToolsOpenTheirScreens() {
        MainActivity main = toolsTab();
        int[] tools = {com.example.module_hzd_host.R.id.ivTab1, com.example.module_hzd_host.R.id.ivTab2,
                com.example.module_hzd_host.R.id.ivTab3, com.example.module_hzd_host.R.id.ivTab4,
                com.example.module_hzd_host.R.id.ivTab5, com.example.module_hzd_host.R.id.ivTab6,
                com.example.module_hzd_host.R.id.ivTab7};
        Class<?>[] screens = {PhotoEditActivity.class, PiceditHomeActivity.class, PhotoEditActivity.class,
                PhotoCartongActivity.class, PhotoEditActivity.class, MosaicActivity.class, PhotoHandleActivity.class};
        // Expected type extras for the edit screen: tools 1 and 3 pass these texts, tool 5 passes
        // none.
        String[] types = {"贴纸", null, "滤镜", null, null, null, null};
        for (int i = 0; i < tools.length; i++) {
            main.findViewById(tools[i]).performClick();
            // Tool 2 opens its screen directly; every other tool asks for a photo first.
            if (i != 1) pick(main);
            Intent opened = next(screens[i]);
            if (screens[i] == PhotoEditActivity.class) {
                // The edit screen gets the picked photo as a uri string.
                assertEquals(photo.toString(), opened.getStringExtra("uri"));
                assertEquals(types[i], opened.getStringExtra("type"));
            }
        }
    }

    @Test
    public void captionBandIsSavedWithThePhoto() throws Exception {
        Jm_creation_biaoqing screen = Robolectric.buildActivity(Jm_creation_biaoqing.class,
                new Intent(RuntimeEnvironment.getApplication(), Jm_creation_biaoqing.class)).setup().visible().get();
        screen.findViewById(R.id.rlCreationBiaoqingBaocun).performClick();
        ShadowLooper.idleMainLooper();
        // Saving before a photo is added is refused with a toast.
        assertEquals("素材没有添加", toastText());

        screen.findViewById(R.id.ivJmcreationBiaoqingAdd).performClick();
        pick(screen);
        // Gives the picked photo time to load before its view is laid out and saved.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(R.id.etCreation)).setText("你好");
        // A band background and a text option are chosen before saving; the pixel checked below
        // lies in the band.
        screen.findViewById(R.id.viewtextbg5).performClick();
        screen.findViewById(R.id.viewtext3).performClick();
        screen.findViewById(R.id.rlCreationBiaoqingBaocun).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        View photoView = screen.findViewById(R.id.ivJmcreationBiaoqingAdd);
        View band = screen.findViewById(R.id.rlCreationtextbg);
        // The band is drawn over the photo from its top-left corner.
        assertEquals(Math.max(photoView.getHeight(), band.getHeight()), picture.getHeight());
        // Pixel (2, 2) lies inside the band; its red and green must each fall within 8 of the
        // expected values.
        int bandColor = picture.getPixel(2, 2);
        assertTrue(Math.abs(Color.red(bandColor) - 0xEE) < 8 && Math.abs(Color.green(bandColor) - 0xD3) < 8);

        // Download can't be made (a file stands there): the failed save is told.
        File download = saved[0].getParentFile();
        saved[0].delete();
        download.delete();
        // With Download removed and a plain file in its place, the save cannot create the
        // directory.
        download.createNewFile();
        screen.findViewById(R.id.rlCreationBiaoqingBaocun).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("保存失败", toastText());
    }
}
