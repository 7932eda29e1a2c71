/*
 * Browses a bundled sticker catalogue in two panes: a vertical list of category names and a
 * three-column grid of images. initDataJson parses the "bqb.json" asset once into jsonArray, which
 * every later step reads, then fills the names and the first category. Tapping a name maps its row
 * through listPosition to a JSON index and rebuilds the grid. Tapping an image opens
 * HpBiaoQingBaoDetailActivity with that entry and model 1, so the entry is treated as a relative
 * path.
 */
package com.example.module_hzd_host.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.module_hzd_host.R;
import com.example.module_hzd_host.adapter.HpBiaoQingBaoList1Adapter;
import com.example.module_hzd_host.adapter.HpBiaoQingBaoListImg1Adapter;
import com.example.module_hzd_host.databinding.ActivityHpBiaoQingBaoListMainBinding;
import com.torvato.lib_base.activity.BaseMvvmActivity;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.module_hp_img_to_gif.utils.BaseUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HpBiaoQingBaoListMainActivity extends BaseMvvmActivity<ActivityHpBiaoQingBaoListMainBinding, BaseViewModel> {
    private HpBiaoQingBaoList1Adapter hpBiaoQingBaoList1Adapter;
    private List<String> mDataList1;
    private List<String> mDataList2;
    private JSONArray jsonArray;

    private String[] listName = new String[]{"搞笑表情", "文字表情", "可爱表情", "聊天表情", "微信表情", "搞怪表情", "经典表情", "原创表情", "卖萌表情", "节日表情", "动漫表情"};
    // index into the JSON data for each category name
    private int[] listPosition = new int[]{0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11};

    private HpBiaoQingBaoListImg1Adapter hpBiaoQingBaoListImg1Adapter;


    @Override
    public int initLayout() {
        return R.layout.activity_hp_biao_qing_bao_list_main;
    }

    @Override
    public int initBR() {
        return 0;
    }


    @Override
    protected void initView() {
        AdUtils.INSTANCE.loadBannerAd(this, binding.bannerContainer);
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });


        hpBiaoQingBaoList1Adapter = new HpBiaoQingBaoList1Adapter();
        binding.listRv1.setLayoutManager(new LinearLayoutManager(this));
        binding.listRv1.setAdapter(hpBiaoQingBaoList1Adapter);
        hpBiaoQingBaoList1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // jsonArray stays null only when parsing in initDataJson failed, so taps are
                // refused instead of dereferencing it.
                if (jsonArray == null) {
                    ToastUtils.showLong("网络资源加载未完成，请稍等...");
                    return;
                }
                // The selected row is stored on the adapter, and a full notifyDataSetChanged
                // rebinds every row so the former selection is redrawn too.
                hpBiaoQingBaoList1Adapter.position = position;
                hpBiaoQingBaoList1Adapter.notifyDataSetChanged();
                initData2(listPosition[position]);
                // The grid has just been given new data, so it returns to the top instead of
                // keeping the old scroll offset.
                binding.listRv2.scrollToPosition(0);
            }
        });


        hpBiaoQingBaoListImg1Adapter = new HpBiaoQingBaoListImg1Adapter();
        binding.listRv2.setLayoutManager(new GridLayoutManager(this, 3));
        binding.listRv2.setAdapter(hpBiaoQingBaoListImg1Adapter);
        hpBiaoQingBaoListImg1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // mDataList2 is the same list object handed to the adapter, so the tapped position
                // matches the shuffled order on screen.
                bundle.putString("imgUrl", mDataList2.get(position));
                bundle.putInt("model", 1);
                navigateToWithBundle(HpBiaoQingBaoDetailActivity.class, bundle);
            }
        });

        initDataJson();
    }

    private void initDataJson() {
        try {
            jsonArray = new JSONArray(BaseUtils.getJson("bqb.json", this));
            initData1();
            initData2(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void initData1() {
        // Arrays.asList gives a fixed-size list backed by listName.
        mDataList1 = Arrays.asList(listName);
        hpBiaoQingBaoList1Adapter.setNewData(mDataList1);
    }

    /**
     * Expects each category object to hold a "sub" array of groups, each with its own "sub" array
     * of strings, and flattens both levels, so groups of 3 and 2 strings yield 5 grid items. An
     * out-of-range index or a malformed entry raises JSONException. The list then keeps whatever
     * was added before the error, possibly nothing, and is still shown.
     */
    private void initData2(int index) {
        mDataList2 = new ArrayList<>();
        try {
            JSONArray jsonArray1 = ((JSONObject) jsonArray.get(index)).getJSONArray("sub");
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONArray jsonArray2 = jsonArray1.getJSONObject(i).getJSONArray("sub");
                for (int j = 0; j < jsonArray2.length(); j++) {
                    mDataList2.add(jsonArray2.getString(j));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The order is random on every category tap, so a grid position only has meaning against
        // the current mDataList2.
        Collections.shuffle(mDataList2);
        hpBiaoQingBaoListImg1Adapter.setNewData(mDataList2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdUtils.INSTANCE.destroyBannerAd();
    }
}
