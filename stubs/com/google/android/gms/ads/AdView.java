// Stand-in for Google's ads SDK AdView, which no registry here serves: a plain view that a layout
// inflates and that loads nothing and calls no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here. The real AdView requests an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
