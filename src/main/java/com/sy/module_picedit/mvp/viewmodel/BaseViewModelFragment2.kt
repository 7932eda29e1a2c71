/*
 * A base fragment that fixes the setup order. The binding is made in onCreateView; onViewCreated
 * then creates the view model, starts observing its loading state for the life of the view, and
 * only after that calls initView and initData, so both can use model and binding.
 */
package com.sy.module_picedit.mvp.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment with a view model and a view binding: it shows the loading dialog while the view
 * model's loadingViewData says so (1001 show, 1002 hide).
 */
abstract class BaseViewModelFragment2<VM : BaseViewModel2, VB : ViewBinding> : Fragment() {
    lateinit var model: VM
    lateinit var binding: VB

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView(view: View)

    abstract fun initData()

    abstract fun showLoadingDialog(msg: String)

    abstract fun hideLoadingDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // createViewBinding gets no inflater or container, so the subclass inflates its own
        // binding.
        binding = createViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = createViewModel()
        // Tied to the view's lifecycle, so updates stop when the view is destroyed. Status 1001
        // shows the dialog with loadingTips, and any other status hides it.
        model.loadingViewData.observe(viewLifecycleOwner) {
            if (it.status == 1001) showLoadingDialog(it.loadingTips) else hideLoadingDialog()
        }
        initView(view)
        initData()
    }
}
