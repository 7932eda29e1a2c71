/*
 * Hosts the fragment class HpImgAddWordMainActivity in a bare FrameLayout and passes this
 * activity's extras to it as its arguments.
 */
package com.example.module_hzd_host.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.example.module_hp_img_add_word.HpImgAddWordMainActivity
import com.example.module_hzd_host.R

/**
 * Adds text on the user's photo (extra "img", its path): the add-text page in its photo mode.
 */
class HpBiaoQingBuQuTuActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.flContainer })
        // Added only on first creation: after a recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, HpImgAddWordMainActivity().apply { arguments = intent.extras })
                .commit()
        }
    }
}
