/*
 * Robolectric tests of MainActivity's home tab: a category strip, a tag row that refills a grid,
 * and buttons that start other screens. Before each test the activity is built and the consent
 * dialog is accepted. list() measures and lays out a RecyclerView so its holders exist, tap()
 * clicks a holder between looper drains, and next() takes the next intent the application started
 * and checks its target. grid() reads the grid's current list, which the tags change.
 */
package com.example.module_hzd_host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.module_hzd_host.activity.BqbTypeActivity;
import com.example.module_hzd_host.activity.HpBiaoQingBaoDetailActivity;
import com.example.module_hzd_host.activity.HpBiaoQingBaoListMainActivity;
import com.example.module_hzd_host.activity.HpQuTuType2Activity;
import com.example.module_hzd_host.activity.MoreBqbActivity;
import com.example.module_hp_ascii_image.HpAsciiImageMainActivity;
import com.example.module_hp_ascii_image.HpSketchImageMainActivity;
import com.sy.module_social_phobia.recycler.ViewBindAdapter;
import com.torvato.module_home.MainActivity;
import com.torvato.module_hp_img_to_gif.HpImgToGifMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private MainActivity main;

    @Before
    public void homeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ShadowDialog.getLatestDialog().findViewById(com.torvato.module_home.R.id.positive).performClick();
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView list(int id) {
        RecyclerView list = main.findViewById(id);
        // The width is exactly 1080 and the height spec is 0, meaning unspecified; the layout to
        // 1920 tall then binds enough rows for the positions tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private void tap(int listId, int position) {
        // Drains before the tap so pending list updates land, and after it so the click's work,
        // such as starting an activity, is recorded.
        ShadowLooper.idleMainLooper();
        list(listId).findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private Intent next(Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so calls check starts in order. A
        // click that started nothing gives null, and this line then throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Only the item type, String, matters here, so the binding type is left open.
     */
    @SuppressWarnings("unchecked")
    private List<String> grid() {
        return ((ViewBindAdapter<String, ?>) list(R.id.rvList3).getAdapter()).getCurrentList();
    }

    @Test
    public void stripImagesOpenTheirCategories() {
        // Strip position i must open BqbTypeActivity with index codes[i] and title titles[i]; the
        // codes are not in strip order, since position 0 is category 11.
        int[] codes = {11, 0, 1, 3, 10};
        String[] titles = {"动漫表情包", "搞笑表情包", "文字表情包", "聊天表情包", "祝福表情包"};
        assertEquals(5, list(R.id.rvList).getAdapter().getItemCount());
        for (int i = 0; i < codes.length; i++) {
            tap(R.id.rvList, i);
            Intent type = next(BqbTypeActivity.class);
            assertEquals(codes[i], type.getIntExtra("index", -1));
            assertEquals(titles[i], type.getStringExtra("type"));
        }
    }

    @Test
    public void tagsReshuffleTheGridAndAGridImageOpensTheDetail() {
        // At first the grid shows only bqb4_ images; tapping tag 2 must switch it to the three
        // bqb6_ images.
        assertTrue(grid().stream().allMatch(name -> name.startsWith("bqb4_")));
        tap(R.id.rvList2, 2);
        List<String> shown = grid();
        assertEquals(3, shown.size());
        assertTrue(shown.stream().allMatch(name -> name.startsWith("bqb6_")));
        RecyclerView tags = list(R.id.rvList2);
        // The selected tag is marked by a background on its tvTab, and unselected tags have none.
        assertNotNull(tags.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvTab).getBackground());
        assertNull(tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTab).getBackground());

        tap(R.id.rvList3, 1);
        Intent detail = next(HpBiaoQingBaoDetailActivity.class);
        assertEquals(shown.get(1), detail.getStringExtra("imgUrl"));
        assertEquals(1, detail.getIntExtra("model", 0));
    }

    @Test
    public void moreButtonsAndToolsOpenTheirScreens() {
        main.findViewById(R.id.ivMore).performClick();
        next(HpBiaoQingBaoListMainActivity.class);
        main.findViewById(R.id.ivMore2).performClick();
        next(MoreBqbActivity.class);
        main.findViewById(R.id.ivTab2).performClick();
        next(HpImgToGifMainActivity.class);
        main.findViewById(R.id.ivTab3).performClick();
        next(HpSketchImageMainActivity.class);
        main.findViewById(R.id.ivTab4).performClick();
        next(HpAsciiImageMainActivity.class);
        main.findViewById(R.id.ivTab5).performClick();
        next(HpQuTuType2Activity.class);
    }
}
