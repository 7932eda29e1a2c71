/*
 * Inflates its layout into itself and reads the styled attributes once, in init, to fill the
 * title, the right-hand text button, their colours, the background and both icons. The back button
 * closes the host Activity, and the right text button's click is set later through
 * setRightTextClick.
 */
package com.sy.module_picedit.mvp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.sy.module_picedit.databinding.BaseActionBarLayoutBinding

/**
 * The editor's action bar: back, a title and a right-hand text or icon button, set by the
 * MyActionBar attributes. Their ids come from the app's R, which aapt makes with the resources: aapt
 * v1 gives attributes the first type id, so they cannot keep the ids pinned in module_picedit's R.
 */
class MyActionBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = BaseActionBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The TypedArray is read completely before the recycle at the end of init; reading it
        // after recycle is not allowed.
        val a = context.obtainStyledAttributes(attrs, com.torvato.app.R.styleable.MyActionBar)
        binding.tvActionTitle.text = a.getString(com.torvato.app.R.styleable.MyActionBar_batTitle)
        // 0xFF222222 is a Long literal in Kotlin, so toInt gives the opaque dark grey used when no
        // colour attribute is set.
        binding.tvActionTitle.setTextColor(a.getColor(com.torvato.app.R.styleable.MyActionBar_title_color, 0xFF222222.toInt()))
        binding.rightTextBtn.text = a.getString(com.torvato.app.R.styleable.MyActionBar_rightmenuname)
        binding.rightTextBtn.setTextColor(a.getColor(com.torvato.app.R.styleable.MyActionBar_rightmenuname_color, 0xFF222222.toInt()))
        // With no background attribute the default 0 is fully transparent.
        binding.actionBarContainer.setBackgroundColor(a.getColor(com.torvato.app.R.styleable.MyActionBar_action_bar_background, 0))
        if (a.hasValue(com.torvato.app.R.styleable.MyActionBar_barlefticon)) {
            binding.backClose.setImageDrawable(a.getDrawable(com.torvato.app.R.styleable.MyActionBar_barlefticon))
        }
        // The right image button only becomes visible when an icon is given; otherwise it keeps
        // the layout's visibility.
        if (a.hasValue(com.torvato.app.R.styleable.MyActionBar_righticon)) {
            binding.rightImgBtn.setImageDrawable(a.getDrawable(com.torvato.app.R.styleable.MyActionBar_righticon))
            binding.rightImgBtn.visibility = VISIBLE
        }
        // The back button shows unless show_left_icon is false.
        binding.backClose.visibility = if (a.getBoolean(com.torvato.app.R.styleable.MyActionBar_show_left_icon, true)) VISIBLE else GONE
        a.recycle()
        // Only finishes when the context is itself an Activity; a wrapped context makes the tap do
        // nothing.
        binding.backClose.setOnClickListener { (context as? android.app.Activity)?.finish() }
    }

    /**
     * Each call replaces the earlier listener; the image button gets no listener here.
     */
    fun setRightTextClick(click: () -> Unit) {
        binding.rightTextBtn.setOnClickListener { click() }
    }
}
