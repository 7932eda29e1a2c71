/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here
 * serves: a plain horizontal strip that holds the tab views its user adds.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A horizontal LinearLayout without setNavigator; MagicIndicator is a FrameLayout filled by its
 * navigator.
 */
public class MagicIndicator extends LinearLayout {
    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
