/*
 * Declares one callback that receives a Context and returns a View built from it.
 */
package com.obtara.widget.floatingx.listener.provider;

import android.content.Context;
import android.view.View;

/**
 * description：根据Context构建浮窗View的提供者
 */
public interface IFxContextProvider {
    View build(Context context);
}
