/*
 * Wraps a Listener as a View.OnClickListener: each instance carries one fixed source id and
 * forwards every click to the shared Listener.
 */
package com.obtara.login.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public interface Listener {
        /**
         * Receives the clicked view together with the id.
         */
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Passes the source id fixed at construction, so one Listener can tell apart clicks from
        // several views.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);    }
}
