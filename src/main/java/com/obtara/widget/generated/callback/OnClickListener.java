/*
 * Adapts View clicks to a shared Listener, tagging each click with the fixed source id given at
 * construction.
 */
package com.obtara.widget.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , View callbackArg_0);
    }
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(View callbackArg_0) {
        // Passes the stored id with the clicked view, so one Listener serving several instances
        // can tell their sources apart.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
