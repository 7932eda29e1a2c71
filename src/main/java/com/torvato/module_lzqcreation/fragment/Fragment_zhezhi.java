/*
 * Fetches the shared JSON catalog, takes its zhezhi entries and lists their thumbnails in a
 * two-column grid; tapping a cell opens the image-change screen with the full-image names. It uses
 * the fugu layout and binding and differs from the sibling tabs only in the list it reads and in
 * sending type 2. initView sets up the handler and bundle and then starts the request. The success
 * callback fills parallel lists and posts the grid setup to the handler. A click leads to
 * navigation only through the callback given to AdUtils.checkFunction.
 */
package com.torvato.module_lzqcreation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.torvato.lib_base.fragment.BaseMvvmFragment;
import com.torvato.lib_base.model.BaseViewModel;
import com.torvato.lib_base.utils.AdUtils;
import com.torvato.module_lzqcreation.R;
import com.torvato.module_lzqcreation.activity.Jm_Changeimage_ActivityKt;
import com.torvato.module_lzqcreation.adapter.Jm_fragmentcreation_Adapter;
import com.torvato.module_lzqcreation.bean.JmCreation_Bean;
import com.torvato.module_lzqcreation.databinding.FragmentFuguBinding;
import com.torvato.module_lzqcreation.utils.OkHttpUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class Fragment_zhezhi extends BaseMvvmFragment<FragmentFuguBinding, BaseViewModel> {
    private String url = "https://static.frames.example/app-static/相框/creationdata/jmcreation.json";
    private Handler mHandlermain;
    private ArrayList<String> strings = new ArrayList<>();
    private ArrayList<String> thumbnails = new ArrayList<>();
    private Bundle mBundle;

    @Override
    protected int initLayout() {
        return R.layout.fragment_fugu;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The handler uses the looper of the thread that calls initView, so the grid setup posted
        // from onSuccess runs there and not on the thread that delivers the response.
        mHandlermain = new Handler(Looper.myLooper());
        mBundle = new Bundle();
        initData();
    }


    private void initData() {
        OkHttpUtils.doGetRequest(url, new OkHttpUtils.OkHttpCallback() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                JmCreation_Bean jmCreationBean = gson.fromJson(response, JmCreation_Bean.class);
                List<JmCreation_Bean.ZhezhiDTO> zhezhiDTOSList = jmCreationBean.getZhezhi();
                // strings and thumbnails grow together in catalog order, so a grid position is
                // also a valid index into strings. If the zhezhi list is empty, the grid has no
                // rows to tap.
                for (int i = 0; i < zhezhiDTOSList.size(); i++) {
                    strings.add(zhezhiDTOSList.get(i).getFullimage());
                    thumbnails.add(zhezhiDTOSList.get(i).getThumbnail());
                }
                mHandlermain.post(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have been left while the request ran.
                        if (!isAdded()) return;
                        //更新ui
                        binding.rlcvFragmentMore.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        Jm_fragmentcreation_Adapter mAdapter = new Jm_fragmentcreation_Adapter(requireActivity(), thumbnails);
                        binding.rlcvFragmentMore.setAdapter(mAdapter);
                        mAdapter.setOnItemClickListener(new Jm_fragmentcreation_Adapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                AdUtils.INSTANCE.checkFunction(requireContext(), new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        // mBundle is created once in initView and reused, so each
                                        // click overwrites type, position and data. Type 2 is this
                                        // tab's value, against 1 for fugu and 3 for yuanqi.
                                        mBundle.putInt("type", 2);
                                        mBundle.putInt("position", position);
                                        // position selects from these full-image names. It matches
                                        // the tapped thumbnail only because both lists were filled
                                        // in the same loop.
                                        mBundle.putStringArrayList("data", strings);
                                        navigateToWithBundle(Jm_Changeimage_ActivityKt.class, mBundle);
                                        return null;
                                    }
                                });

                            }
                        });
                    }
                });

            }

            // A failure is told to the user; the grid stays without an adapter.
            @Override
            public void onFailure(Exception e) {
                ToastUtils.showShort("图片资源加载失败，请检查网络");
            }
        });

    }

    @Override
    protected int initBR() {
        return 0;
    }
}
