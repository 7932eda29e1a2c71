/*
 * Hosts PiceditHomeFragment as the whole screen: onCreate inflates the layout, tints the status
 * bar, then swaps the fragment into R.id.container with the activity's intent extras as its
 * arguments.
 */
package com.sy.module_picedit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sy.module_picedit.databinding.ModulePiceditActivityHomeBinding
import com.sy.module_picedit.utils.MyStatusBarUtils

class PiceditHomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ModulePiceditActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBar(this, "#FFF7EB")
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The extras are handed over as they are, so when the activity was opened through start,
        // which puts no extras on its intent, the fragment gets null arguments.
        fragmentTransaction.replace(
            R.id.container,
            PiceditHomeFragment::class.java,
            intent.extras
        )
        fragmentTransaction.commit()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    PiceditHomeActivity::class.java
                )
            )
        }
    }
}
