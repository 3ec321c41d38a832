// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt): it only makes the frame
// layout that the game view would fill.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Context sContext;
    protected ResizeLayout mFrameLayout;

    public static Context getContext() {
        return sContext;
    }

    public void setEnableVirtualButton(boolean value) {
        // The engine's immersive mode is not rebuilt.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        // The layout stays empty here. The engine adds its GL surface view to it.
        mFrameLayout = new ResizeLayout(this);
        setContentView(mFrameLayout);
    }
}
