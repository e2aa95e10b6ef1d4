/*
 * Abstract typed holder for the fragment_profile layout. It exposes 24 views as public final
 * fields and offers static inflate and bind factories that all resolve R.layout.fragment_profile.
 * The protected constructor fills the fields once, from views a concrete subclass finds in the
 * inflated tree; nothing here changes them afterwards. The non-deprecated factories supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take an
 * explicit component, so every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.obtara.picapica.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtara.picapica.me.R;
import com.obtara.widget.FlowLayout;
import com.obtara.widget.layout.RoundConstraintLayout;
import com.obtara.widget.layout.RoundTextView;

public abstract class FragmentProfileBinding extends ViewDataBinding {

    /**
     * Containers for the game section and its empty-state placeholders; this class only holds the
     * references and sets no visibility on them.
     */
    @NonNull
    public final ConstraintLayout layoutLikeGame;
    @NonNull
    public final ConstraintLayout layoutOtherEmptyGame;
    @NonNull
    public final ConstraintLayout layoutOtherEmptyTag;
    @NonNull
    public final RoundConstraintLayout layoutProfile;
    @NonNull
    public final ConstraintLayout layoutSelfEmptyGame;
    @NonNull
    public final ConstraintLayout layoutSelfEmptyTag;
    @NonNull
    public final ConstraintLayout layoutTag;
    /**
     * This class attaches no adapter to the list and no children to the tag container; it only
     * exposes the two views.
     */
    @NonNull
    public final RecyclerView rvLikeGame;
    @NonNull
    public final FlowLayout tagLayout;
    /**
     * Title and value text pairs for profile fields; this class never sets their text, so they
     * show whatever the layout or the caller puts in them.
     */
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvBirthdayTitle;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvCityTitle;
    @NonNull
    public final TextView tvConstellation;
    @NonNull
    public final TextView tvConstellationTitle;
    /**
     * Action and placeholder text views; this class attaches no click handling to them.
     */
    @NonNull
    public final TextView tvCreateCard;
    @NonNull
    public final RoundTextView tvCreateGame;
    @NonNull
    public final RoundTextView tvCreateTag;
    @NonNull
    public final TextView tvEditTag;
    @NonNull
    public final TextView tvEmptyGame;
    @NonNull
    public final TextView tvEmptyTag;
    @NonNull
    public final TextView tvHabitTitle;
    @NonNull
    public final TextView tvLikeGameTitle;
    @NonNull
    public final TextView tvProfileTitle;
    /**
     * _localFieldCount is passed straight to ViewDataBinding, where it sizes the table of observed
     * fields; each view argument is stored as given, with no null check.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutLikeGame,
            ConstraintLayout layoutOtherEmptyGame,
            ConstraintLayout layoutOtherEmptyTag,
            RoundConstraintLayout layoutProfile,
            ConstraintLayout layoutSelfEmptyGame,
            ConstraintLayout layoutSelfEmptyTag,
            ConstraintLayout layoutTag,
            RecyclerView rvLikeGame,
            FlowLayout tagLayout,
            TextView tvBirthday,
            TextView tvBirthdayTitle,
            TextView tvCity,
            TextView tvCityTitle,
            TextView tvConstellation,
            TextView tvConstellationTitle,
            TextView tvCreateCard,
            RoundTextView tvCreateGame,
            RoundTextView tvCreateTag,
            TextView tvEditTag,
            TextView tvEmptyGame,
            TextView tvEmptyTag,
            TextView tvHabitTitle,
            TextView tvLikeGameTitle,
            TextView tvProfileTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLikeGame = layoutLikeGame;
        this.layoutOtherEmptyGame = layoutOtherEmptyGame;
        this.layoutOtherEmptyTag = layoutOtherEmptyTag;
        this.layoutProfile = layoutProfile;
        this.layoutSelfEmptyGame = layoutSelfEmptyGame;
        this.layoutSelfEmptyTag = layoutSelfEmptyTag;
        this.layoutTag = layoutTag;
        this.rvLikeGame = rvLikeGame;
        this.tagLayout = tagLayout;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayTitle = tvBirthdayTitle;
        this.tvCity = tvCity;
        this.tvCityTitle = tvCityTitle;
        this.tvConstellation = tvConstellation;
        this.tvConstellationTitle = tvConstellationTitle;
        this.tvCreateCard = tvCreateCard;
        this.tvCreateGame = tvCreateGame;
        this.tvCreateTag = tvCreateTag;
        this.tvEditTag = tvEditTag;
        this.tvEmptyGame = tvEmptyGame;
        this.tvEmptyTag = tvEmptyTag;
        this.tvHabitTitle = tvHabitTitle;
        this.tvLikeGameTitle = tvLikeGameTitle;
        this.tvProfileTitle = tvProfileTitle;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which is null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; when attachToRoot is false,
        // the parent only supplies layout params.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root is detached and gets
        // no layout params from a parent.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    public static FragmentProfileBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view; the cast assumes
        // the view was inflated from fragment_profile.
        return (FragmentProfileBinding) bind(component, view, R.layout.fragment_profile);
    }
}
