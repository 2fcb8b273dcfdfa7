// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView: a plain box, no ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // A loaded "banner" is a plain grey box of the standard banner height (50dp).
    public void loadAd(AdRequest adRequest) {
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        setMinimumHeight(0);
        setBackground(null);
    }
}
