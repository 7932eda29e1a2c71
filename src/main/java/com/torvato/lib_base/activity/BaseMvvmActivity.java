/*
 * Sets up data binding and a view model for every screen in a fixed order. The content view is set
 * through DataBindingUtil, the binding is tied to the activity's lifecycle, the view model is
 * looked up by the class's generic type and bound to the layout variable, and initView runs last.
 * Subclasses supply only the layout id, the variable id and initView. BaseMvvmFragment reuses
 * viewModelClass for the same lookup.
 */
package com.torvato.lib_base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;


import java.lang.reflect.ParameterizedType;

/**
 * An activity whose layout ({@link #initLayout()}) is inflated through data binding, with the
 * view model of the second type argument bound to the variable {@link #initBR()} names (0: none).
 */
public abstract class BaseMvvmActivity<VB extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {
    protected VB binding;
    protected VM viewModel;
    protected Context mContext;

    protected abstract int initLayout();

    protected abstract int initBR();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, initLayout());
        // Lets LiveData used in binding expressions update the views while the activity is active.
        binding.setLifecycleOwner(this);
        // ViewModelProvider returns the same instance after a configuration change, so viewModel
        // survives rotation. The class must be one the activity's default factory can create.
        viewModel = new ViewModelProvider(this).get(viewModelClass(getClass()));
        // 0 is the id of BR._all (the "_all" entry in the module mapper), so it works here as "no
        // variable".
        if (initBR() != 0) binding.setVariable(initBR(), viewModel);
        // initView runs last, so subclasses find binding, viewModel and mContext already set.
        initView();
    }

    public VB getBinding() {
        return binding;
    }

    public void navigateTo(Class<?> target) {
        startActivity(new Intent(this, target));
    }

    public void navigateToWithBundle(Class<?> target, Bundle bundle) {
        startActivity(new Intent(this, target).putExtras(bundle));
    }

    /** The view model class: the second type argument given by the screen's class or a parent. */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> viewModelClass(Class<?> type) {
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) type = type.getSuperclass();
        // Index 1 is VM in <VB, VM>. For example, a subclass of FooActivity extends
        // BaseMvvmActivity<FooBinding, FooViewModel> climbs one level and gets FooViewModel.
        return (Class<T>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[1];
    }
}
