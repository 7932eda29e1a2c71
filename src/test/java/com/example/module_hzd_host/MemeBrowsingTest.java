/*
 * Robolectric tests of the meme browsing screens: the category list, saving from the detail screen
 * into Download, HttpDownloader, and the more and per-category pages. StandInServer is started
 * before and after every test, so saves find their images and a test that stops it midway does not
 * affect the next one. Screens are built straight from intents. tap() lays out a list and clicks a
 * holder, nextStarted() checks the intent the activity started, and saveAndWaitForToast polls for
 * the toast a save produces.
 */
package com.example.module_hzd_host;

import static testing.Ui.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_hzd_host.activity.BqbTypeActivity;
import com.example.module_hzd_host.activity.HpBiaoQingBaoDetailActivity;
import com.example.module_hzd_host.activity.HpBiaoQingBaoListMainActivity;
import com.example.module_hzd_host.activity.MoreBqbActivity;
import com.example.module_hzd_host.adapter.HpBiaoQingBaoListImg1Adapter;
import com.example.module_hzd_host.utils.HttpDownloader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MemeBrowsingTest {

    @Before
    public void serverUp() throws Exception {
        StandInServer.start();
    }

    @After
    public void serverStays() throws Exception {
        StandInServer.start();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Runs create, start, resume and visible, so views are attached before they are measured
        // and clicked.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static void tap(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        // Measure specs of 0 mean unspecified size; the layout then fixes 1080x1920 so the holders
        // for the tapped positions are bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent nextStarted(Activity from, Class<?> expected) {
        // Reads starts recorded on this activity rather than on the application.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void listShowsElevenCategoriesAndTheMemesOfTheTappedOne() {
        HpBiaoQingBaoListMainActivity list = start(HpBiaoQingBaoListMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HpBiaoQingBaoListMainActivity.class));
        RecyclerView names = list.findViewById(R.id.list_rv1);
        RecyclerView memes = list.findViewById(R.id.list_rv2);
        assertEquals(11, names.getAdapter().getItemCount());

        tap(names, 4); // 微信表情: bqb.json category 5
        List<String> shown = ((HpBiaoQingBaoListImg1Adapter) memes.getAdapter()).getData();
        assertEquals(3, shown.size());
        assertTrue(shown.stream().allMatch(name -> name.startsWith("bqb5_")));

        tap(memes, 0);
        Intent detail = nextStarted(list, HpBiaoQingBaoDetailActivity.class);
        assertEquals(shown.get(0), detail.getStringExtra("imgUrl"));
        assertEquals(1, detail.getIntExtra("model", 0));
    }

    private static String saveAndWaitForToast(HpBiaoQingBaoDetailActivity detail) throws InterruptedException {
        // Reset first, so a toast from an earlier save is not taken for this one. The loop waits
        // up to 100 x 50 ms, about 5 s, draining the main looper each round so the result toast
        // gets posted.
        ShadowToast.reset();
        detail.findViewById(R.id.detail_save_bt).performClick();
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return toastText();
    }

    @Test
    public void detailSavesTheMemeIntoDownloadAndSaysWhenItFails() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HpBiaoQingBaoDetailActivity.class)
                .putExtra("imgUrl", "bqb3_2.png").putExtra("model", 1);
        HpBiaoQingBaoDetailActivity detail = start(HpBiaoQingBaoDetailActivity.class, intent);

        assertEquals("下载成功，可从相册或者文件管理进入Download文件夹查看", saveAndWaitForToast(detail));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        // The saved copy must have the same length as the file under the directory named by the
        // standin.files property.
        File served = new File(System.getProperty("standin.files"), "cdn.example/AI绘画/images/bqb3_2.png");
        assertEquals(served.length(), saved[0].length());

        // With the server stopped, the second save must fail, and the Download count staying at 1
        // shows that the failure leaves no extra file.
        StandInServer.stop();
        assertEquals("文件下载失败", saveAndWaitForToast(detail));
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "Download").listFiles().length);
    }

    @Test
    public void downloaderWritesOnceThenReportsTheFileExists() {
        // From these assertions, downFile returns 0 for a new download, 1 when the target file
        // already exists, and -1 when the download fails, in which case no file is left behind.
        HttpDownloader downloader = new HttpDownloader();
        String url = "http://cdn.example/AI绘画/images/bqb0_1.png";
        assertEquals(0, downloader.downFile(url, "Download/", "same.png"));
        assertEquals(1, downloader.downFile(url, "Download/", "same.png"));
        assertEquals(-1, downloader.downFile("http://cdn.example/AI绘画/images/none.png", "Download/", "none.png"));
        assertTrue(!new File(Environment.getExternalStorageDirectory(), "Download/none.png").exists());
    }

    @Test
    public void categoryPagesShowWhatTheirExtrasAskFor() {
        MoreBqbActivity more = start(MoreBqbActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoreBqbActivity.class));
        RecyclerView categories = more.findViewById(R.id.rvList);
        // The more page lists 12 categories, and the last one, at position 11, must open index 11.
        assertEquals(12, categories.getAdapter().getItemCount());
        tap(categories, 11);
        Intent type = nextStarted(more, BqbTypeActivity.class);
        assertEquals(11, type.getIntExtra("index", -1));
        assertEquals("动漫表情", type.getStringExtra("type"));

        // The intent from the tap is replayed, to check the page shows the title and the three
        // images its extras ask for.
        BqbTypeActivity page = start(BqbTypeActivity.class, type);
        assertEquals("动漫表情", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView memes = page.findViewById(R.id.rvList);
        assertEquals(List.of("bqb11_1.png", "bqb11_2.png", "bqb11_3.png"), ((HpBiaoQingBaoListImg1Adapter) memes.getAdapter()).getData());
        tap(memes, 2);
        assertEquals("bqb11_3.png", nextStarted(page, HpBiaoQingBaoDetailActivity.class).getStringExtra("imgUrl"));
    }
}
