/*
 * Stand-in for the IM UI kit's common module (timcommon), which isn't served: the row of a message
 * sent by a user — the sender's avatar and name beside the message, on the right for the logged-in
 * user's own messages and on the left for others'. The message draws itself in
 * layoutVariableViews (see MessageBaseHolder).
 */
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageContentHolder<T extends TUIMessageBean> extends MessageBaseHolder<T> {
    public static final String TAG_AVATAR = "msg_avatar";
    public static final String TAG_NAME = "msg_name";
    public static final String TAG_COLUMN = "msg_column";

    public MessageContentHolder(View itemView) {
        super(itemView);
    }

    /** The row: avatar, then a column of the sender's name over the content frame. */
    public static View createItemView(ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(context, 8);
        row.setPadding(pad * 2, pad, pad * 2, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView avatar = new ImageView(context);
        avatar.setTag(TAG_AVATAR);
        int size = dp(context, 40);
        row.addView(avatar, new LinearLayout.LayoutParams(size, size));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setTag(TAG_COLUMN);
        column.setPadding(pad, 0, pad, 0);
        TextView name = new TextView(context);
        name.setTag(TAG_NAME);
        name.setTextColor(Color.GRAY);
        name.setTextSize(12);
        column.addView(name);
        FrameLayout content = new FrameLayout(context);
        content.setTag(TAG_CONTENT);
        column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return row;
    }

    @Override
    public void layoutViews(T msg, int position) {
        super.layoutViews(msg, position);
        LinearLayout row = (LinearLayout) itemView;
        ImageView avatar = itemView.findViewWithTag(TAG_AVATAR);
        LinearLayout column = itemView.findViewWithTag(TAG_COLUMN);
        TextView name = itemView.findViewWithTag(TAG_NAME);
        if (avatar != null && column != null) {
            boolean self = msg.isSelf();
            // Own messages: the column, then the avatar, all on the right.
            row.removeAllViews();
            if (self) {
                row.addView(column);
                row.addView(avatar);
            } else {
                row.addView(avatar);
                row.addView(column);
            }
            column.setGravity(self ? Gravity.END : Gravity.START);
            String nick = msg.getNickName();
            // The name is set on every message here, including one's own and those in 1-to-1
            // chats. The kit's holder shows a sender's name only in group chats and hides it on
            // one's own messages.
            name.setText(nick == null || nick.isEmpty() ? msg.getSender() : nick);
            String face = msg.getFaceUrl();
            if (face != null && !face.isEmpty()) {
                Glide.with(avatar).load(face).into(avatar);
            } else {
                // An empty face URL leaves the avatar blank here. The kit's holder shows its
                // default user icon instead.
                avatar.setImageDrawable(null);
            }
        }
        // No sending progress, failed-send mark or read receipt is drawn beside the content here.
        // The kit's holder shows these for each message.
        layoutVariableViews(msg, position);
    }

    public abstract void layoutVariableViews(T msg, int position);
}
