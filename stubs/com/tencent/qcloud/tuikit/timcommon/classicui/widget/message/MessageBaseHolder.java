/*
 * Stand-in for the IM UI kit's common module (timcommon), which isn't served: the view holder of
 * one row of the chat list. A kind of message draws itself into the row: its layout
 * (getVariableLayout, inflated into the row's content frame when the holder is made, so that a
 * subclass finds its views at once) and layoutViews for each message bound. This base is the row
 * of a message drawn across the list (a tip or notice); MessageContentHolder is the row of a
 * message with its sender's avatar and name.
 */
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageBaseHolder<T extends TUIMessageBean> extends RecyclerView.ViewHolder {
    /** The tag of the frame that a message's own layout goes into. */
    public static final String TAG_CONTENT = "msg_content_frame";

    protected final ViewGroup msgContentFrame;
    protected T currentMessage;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        View frame = itemView.findViewWithTag(TAG_CONTENT);
        msgContentFrame = frame instanceof ViewGroup ? (ViewGroup) frame : (ViewGroup) itemView;
        int layout = getVariableLayout();
        if (layout != 0) LayoutInflater.from(itemView.getContext()).inflate(layout, msgContentFrame, true);
    }

    /** The row of a message drawn across the list: one frame, its content centred. */
    public static View createItemView(ViewGroup parent) {
        Context context = parent.getContext();
        FrameLayout row = new FrameLayout(context);
        int pad = dp(context, 8);
        row.setPadding(pad * 2, pad, pad * 2, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(context);
        content.setTag(TAG_CONTENT);
        row.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        return row;
    }

    static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The message's own layout, or 0 when the subclass makes its views itself. */
    public abstract int getVariableLayout();

    public void layoutViews(T msg, int position) {
        // Only the message is kept here. The kit's layoutViews also sets up the row's time line,
        // the multi-select box and the click and long-click handling, and none of these exist in
        // this stub.
        currentMessage = msg;
    }
}
