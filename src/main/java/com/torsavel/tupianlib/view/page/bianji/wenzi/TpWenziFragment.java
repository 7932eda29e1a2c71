/*
 * Text-sticker editor page with an input field, a finish button and a horizontal row of colour
 * swatches, all acting on the host TpBianjiActivity's text sticker view. A swatch tap applies its
 * colour at once, while typed text reaches the sticker only when finish is pressed. The presenter
 * supplies the swatch list through showColor, and lifecycle events are forwarded to it.
 */
package com.torsavel.tupianlib.view.page.bianji.wenzi;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavel.tupianlib.R;
import com.torsavel.tupianlib.util.TpSizeUtil;
import com.torsavel.tupianlib.view.adapter.ColorAdapter;
import com.torsavel.tupianlib.view.page.TpBaseFragment;
import com.torsavel.tupianlib.view.page.bianji.TpBianjiActivity;

import java.util.List;

public class TpWenziFragment extends TpBaseFragment implements TpWenziFragmentContract.View {
    private static final String TAG = "TpWenziFragment";
    private TpWenziFragmentContract.Presenter presenter;
    private EditText etText;
    private TextView tvFinish;
    private RecyclerView rvColor;
    private ColorAdapter colorAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tp_fragment_wenzi,container,false);
        presenter = new TpWenziFragmentPresenter(getContext());
        etText = view.findViewById(R.id.et_text);
        tvFinish = view.findViewById(R.id.tv_finish);
        rvColor = view.findViewById(R.id.rv_color);
        colorAdapter = new ColorAdapter(getContext(), new ColorAdapter.Callback() {
            @Override
            public void onSelect(int position, Integer data) {
                TpBianjiActivity activity = (TpBianjiActivity)getActivity();
                activity.getTextStickerView().setTextColor(data);
            }
        });
        rvColor.setAdapter(colorAdapter);
        rvColor.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        int dp10 = TpSizeUtil.dp2pxEx(getContext(),10);
        // Same spacing as the sticker row: each swatch gets a dp10 right margin and the first one
        // also gets a left margin, so the gaps at both ends and between swatches are all dp10.
        rvColor.addItemDecoration(new RecyclerView.ItemDecoration() {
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
        tvFinish.setOnClickListener(v-> {
                String text = etText.getText().toString();
                // Empty input shows a prompt and leaves the sticker's current text as it was.
                // Whitespace-only text is not empty to TextUtils.isEmpty, so it is applied.
                if (TextUtils.isEmpty(text)){
                    showMessage("请输入文字");
                    return;
                }
                TpBianjiActivity activity = (TpBianjiActivity)getActivity();
                activity.getTextStickerView().setText(text);

        });
        // Called last because takeView immediately calls showColor, which needs colorAdapter to be
        // set.
        presenter.takeView(this,getArguments());
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching first lets the presenter's null check drop any later colour push.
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
        // Pause reaches the presenter before the fragment's own pause handling, and resume reaches
        // it after.
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void showColor(List<Integer> colorList) {
        colorAdapter.setData(colorList);
    }
}
