/*
 * Gives each fragment the same data binding and view model setup as BaseMvvmActivity, split over
 * two callbacks. onCreateView inflates the layout, ties it to the view lifecycle and binds the
 * view model. onViewCreated then hands the finished view to initView.
 */
package com.torvato.lib_base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torvato.lib_base.activity.BaseMvvmActivity;

/**
 * A fragment whose layout ({@link #initLayout()}) is inflated through data binding, with the
 * view model of the second type argument bound to the variable {@link #initBR()} names (0: none).
 */
public abstract class BaseMvvmFragment<VB extends ViewDataBinding, VM extends ViewModel> extends Fragment {
    protected VB binding;
    protected VM viewModel;
    protected Context mContext;

    protected abstract int initLayout();

    protected abstract int initBR();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored for navigateTo and navigateToWithBundle, which therefore must not be called
        // before the view is created.
        mContext = requireContext();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initLayout(), container, false);
        // Tied to the view's lifecycle, not the fragment's, so binding observers stop when the
        // view is destroyed and a recreated view starts fresh.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Scoped to this fragment, so the view model lasts across view recreation and
        // configuration changes but is not shared with the activity. The class is found the same
        // way as for activities.
        viewModel = new ViewModelProvider(this).get(BaseMvvmActivity.<VM>viewModelClass(getClass()));
        if (initBR() != 0) binding.setVariable(initBR(), viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By now onCreateView has returned, so binding and viewModel are set.
        initView(view, savedInstanceState);
    }

    public VB getBinding() {
        return binding;
    }

    public void navigateTo(Class<?> target) {
        startActivity(new Intent(mContext, target));
    }

    public void navigateToWithBundle(Class<?> target, Bundle bundle) {
        startActivity(new Intent(mContext, target).putExtras(bundle));
    }
}
