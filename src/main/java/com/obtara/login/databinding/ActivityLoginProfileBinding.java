/*
 * Holds typed references to the views of the activity_login_profile layout and one bindable
 * click-handler variable, so callers can reach those views without calling findViewById. The
 * static inflate overloads inflate that layout and return the concrete binding. The bind overloads
 * attach a binding to a view already inflated from it. Each non-deprecated overload forwards to
 * its deprecated counterpart with DataBindingUtil's default component. Subclasses receive the
 * views already resolved through the constructor, and must implement setClick, which stores the
 * handler that getClick returns.
 */
package com.obtara.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtara.login.R;
import com.obtara.login.profile.LoginProfileActivity;
import com.obtara.login.widget.avater.DefaultAvatarViewPager;
import com.obtara.widget.layout.RoundConstraintLayout;
import com.obtara.widget.tablayout.XTabLayout;

public abstract class ActivityLoginProfileBinding extends ViewDataBinding {

    @NonNull
    public final DefaultAvatarViewPager avatarViewPager;

    @NonNull
    public final View bg;

    @NonNull
    public final TextView btnAvatar;

    @NonNull
    public final RoundConstraintLayout clBirthday;

    @NonNull
    public final RoundConstraintLayout clNickname;

    @NonNull
    public final EditText editNickname;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBirthdayArrow;

    @NonNull
    public final LinearLayout layoutAvatar;

    @NonNull
    public final ConstraintLayout layoutDefaultAvatar;

    @NonNull
    public final XTabLayout sexTabLayout;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvBirthdayTitle;

    @NonNull
    public final TextView tvChangeAvatar;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvNicknameTitle;

    @NonNull
    public final TextView tvRandomNickname;

    @NonNull
    public final TextView tvSexTitle1;

    @NonNull
    public final TextView tvSexTitle2;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBirthdayLine;

    @NonNull
    public final View viewNicknameLine;

    @Bindable
    protected LoginProfileActivity.Click mClick;

    /**
     * Receives views that the subclass has already resolved from the layout and stores each one in
     * the final field of the same name. The _localFieldCount argument tells the base class how
     * many observable fields this binding tracks.
     */
    protected ActivityLoginProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DefaultAvatarViewPager avatarViewPager, View bg, TextView btnAvatar,
        RoundConstraintLayout clBirthday, RoundConstraintLayout clNickname, EditText editNickname,
        ImageView ivAvatar, ImageView ivBirthdayArrow, LinearLayout layoutAvatar,
        ConstraintLayout layoutDefaultAvatar, XTabLayout sexTabLayout, TextView tvBirthday,
        TextView tvBirthdayTitle, TextView tvChangeAvatar, TextView tvComplete,
        TextView tvNicknameTitle, TextView tvRandomNickname, TextView tvSexTitle1,
        TextView tvSexTitle2, TextView tvTitle, View viewBirthdayLine, View viewNicknameLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarViewPager = avatarViewPager;
        this.bg = bg;
        this.btnAvatar = btnAvatar;
        this.clBirthday = clBirthday;
        this.clNickname = clNickname;
        this.editNickname = editNickname;
        this.ivAvatar = ivAvatar;
        this.ivBirthdayArrow = ivBirthdayArrow;
        this.layoutAvatar = layoutAvatar;
        this.layoutDefaultAvatar = layoutDefaultAvatar;
        this.sexTabLayout = sexTabLayout;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayTitle = tvBirthdayTitle;
        this.tvChangeAvatar = tvChangeAvatar;
        this.tvComplete = tvComplete;
        this.tvNicknameTitle = tvNicknameTitle;
        this.tvRandomNickname = tvRandomNickname;
        this.tvSexTitle1 = tvSexTitle1;
        this.tvSexTitle2 = tvSexTitle2;
        this.tvTitle = tvTitle;
        this.viewBirthdayLine = viewBirthdayLine;
        this.viewNicknameLine = viewNicknameLine;
    }

    /**
     * The implementation shown stores the handler and requests a rebind. With a null handler,
     * clicks on the bound views do nothing, because every callback checks for null first.
     */
    public abstract void setClick(@Nullable LoginProfileActivity.Click click);

    @Nullable
    public LoginProfileActivity.Click getClick() {
        return mClick;
    }

    /**
     * Inflates activity_login_profile against root. When attachToRoot is false, root only supplies
     * layout parameters and the caller must add the returned root view itself.
     */
    @NonNull
    public static ActivityLoginProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginProfileBinding>inflateInternal(inflater, R.layout.activity_login_profile, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the layout's root layout_ attributes are
     * not resolved against any container.
     */
    @NonNull
    public static ActivityLoginProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginProfileBinding>inflateInternal(inflater, R.layout.activity_login_profile, null, false, component);
    }

    /**
     * Wraps a view that was already inflated, looking the binding up by the activity_login_profile
     * layout id, so the view must come from that layout.
     */
    @NonNull
    public static ActivityLoginProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the base class's lookup result to this type. This overload exists so that a custom
     * binding component can be passed in place of the default.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginProfileBinding)bind(component, view, R.layout.activity_login_profile);
    }
}
