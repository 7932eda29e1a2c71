/*
 * Shows a two-row sticker picker inside the editing activity: a horizontal row of categories and a
 * horizontal row of sticker images taken from the app's assets. The fragment wires the views and
 * forwards lifecycle calls, while the presenter decides what each row holds and fills it through
 * showCategory and showTiezhi. Picking a category asks the presenter to list that category's asset
 * folder. Picking an image decodes that asset into a Bitmap and hands it to the host
 * TpBianjiActivity's sticker view.
 */
package com.torsavel.tupianlib.view.page.bianji.tiezhi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavel.tupianlib.R;
import com.torsavel.tupianlib.data.entity.TiezhiCategory;
import com.torsavel.tupianlib.util.TpSizeUtil;
import com.torsavel.tupianlib.view.adapter.TiezhiAdapter;
import com.torsavel.tupianlib.view.adapter.TiezhiCategoryAdapter;
import com.torsavel.tupianlib.view.page.TpBaseFragment;
import com.torsavel.tupianlib.view.page.bianji.TpBianjiActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class TpTiezhiFragment extends TpBaseFragment implements TpTiezhiFragmentContract.View {
    private static final String TAG = "TpTiezhiFragment";
    private TpTiezhiFragmentContract.Presenter presenter;
    private TiezhiCategoryAdapter tiezhiCategoryAdapter;
    private TiezhiAdapter tiezhiAdapter;
    private RecyclerView rvCategory;
    private RecyclerView rvTiezhi;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tp_fragment_tiezhi,container,false);
        presenter = new TpTiezhiFragmentPresenter(getContext());
        rvCategory = view.findViewById(R.id.rv_category);
        rvTiezhi = view.findViewById(R.id.rv_tiezhi);

        // A category tap goes straight to the presenter, which answers by refilling the image row
        // through showTiezhi.
        tiezhiCategoryAdapter = new TiezhiCategoryAdapter(getContext(), new TiezhiCategoryAdapter.Callback() {
            @Override
            public void onSelect(int position, TiezhiCategory data) {
                presenter.setCategory(data);
            }
        });
        rvCategory.setAdapter(tiezhiCategoryAdapter);
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));

        tiezhiAdapter = new TiezhiAdapter(getContext(), new TiezhiAdapter.Callback() {
            @Override
            public void onSelect(int position, String data) {
                // data is an asset-relative path that the presenter builds as folder plus "/" plus
                // file name, so it can be opened directly through AssetManager. The cast below
                // requires the host activity to be TpBianjiActivity, which owns the sticker
                // canvas.
                try {
                    InputStream in = getContext().getAssets().open(data);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    TpBianjiActivity activity = (TpBianjiActivity)getActivity();
                    activity.getStickerView().addBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        rvTiezhi.setAdapter(tiezhiAdapter);
        rvTiezhi.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        int dp10 = TpSizeUtil.dp2pxEx(getContext(),10);
        // Each item gets a dp10 right margin and the first item also gets a left one, so every gap
        // is dp10: at both ends and between neighbours. For three items the (left, right) offsets
        // are (dp10, dp10), (0, dp10), (0, dp10).
        rvTiezhi.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // the first item also gets a left margin
                if (parent.getChildAdapterPosition(view)==0){
                    outRect.set(dp10,0,dp10,0);
                }else {
                    outRect.set(0,0,dp10,0);
                }
            }
        });
        // This must come after both adapters exist, because takeView runs the presenter's setup at
        // once and calls showCategory and showTiezhi, which write into the adapters.
        presenter.takeView(this,getArguments());
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching before the view is torn down sends any later presenter results into its
        // null-view checks instead of dead adapters.
        presenter.dropView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resumeView();
    }

    @Override
    public void onPause() {
        presenter.pauseView();
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the presenter also receives results delivered to this fragment.
        presenter.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void showCategory(List<TiezhiCategory> categoryList) {
        tiezhiCategoryAdapter.setData(categoryList);
    }

    @Override
    public void showTiezhi(List<String> tiezhiList) {
        tiezhiAdapter.setData(tiezhiList);
    }
}
