// Stand-in for the StartApp SDK (an ad service, not served here): a plain banner view.
package com.startapp.android.publish.banner.banner3d;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Banner3D extends View {
    public Banner3D(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showBanner() {
        setVisibility(VISIBLE);
    }

    public void hideBanner() {
        setVisibility(GONE);
    }
}
