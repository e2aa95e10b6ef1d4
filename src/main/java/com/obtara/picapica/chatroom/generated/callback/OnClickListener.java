/*
 * Adapts the platform click callback to a Listener that also receives a source id. One Listener
 * can then serve many views and tell them apart by the id each instance carries.
 */
package com.obtara.picapica.chatroom.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    // 3.监听器回调接口
    public interface Listener {
        // 3.点击的时候执行
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }

    /**
     * Must not be null: onClick calls it without a check.
     */
    final Listener mListener;
    /**
     * Handed back with every click so one Listener serving many views can tell which view fired.
     */
    final int mSourceId;

    // 2.构造方法
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    // 3.重新回掉方法
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // 4.回调上面的方法
        this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
    }
}
