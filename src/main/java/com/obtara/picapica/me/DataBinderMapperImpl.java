/*
 * Maps this module's layout resource ids and view tag strings to their binding classes for Android
 * data binding. A layout id from the module's R class is first turned into a small local index
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that index, checks the root view's
 * tag against the expected "layout/<name>_0" string and builds the matching binding. getLayoutId
 * goes the other way, from tag string to R id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding variable id into its name through InnerBrLookup.
 * collectDependencies hands the caller the mappers of eight other packages.
 */
package com.obtara.picapica.me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtara.picapica.me.databinding.ActivityAboutBindingImpl;
import com.obtara.picapica.me.databinding.ActivityAccountSafeBindingImpl;
import com.obtara.picapica.me.databinding.ActivityAddHobbyBindingImpl;
import com.obtara.picapica.me.databinding.ActivityBlackListBindingImpl;
import com.obtara.picapica.me.databinding.ActivityChooseGameBindingImpl;
import com.obtara.picapica.me.databinding.ActivityCloseTeenagerModeBindingImpl;
import com.obtara.picapica.me.databinding.ActivityEditProfileBindingImpl;
import com.obtara.picapica.me.databinding.ActivityGameEditBindingImpl;
import com.obtara.picapica.me.databinding.ActivityModifyProfileBindingImpl;
import com.obtara.picapica.me.databinding.ActivityOpenTeenagerModeBindingImpl;
import com.obtara.picapica.me.databinding.ActivityPersonalBindingImpl;
import com.obtara.picapica.me.databinding.ActivitySafeAuthBindingImpl;
import com.obtara.picapica.me.databinding.ActivitySettingsBindingImpl;
import com.obtara.picapica.me.databinding.ActivityTeenagerModeBindingImpl;
import com.obtara.picapica.me.databinding.ActivityTeenagerModeOpenedBindingImpl;
import com.obtara.picapica.me.databinding.ActivityUseListBindingImpl;
import com.obtara.picapica.me.databinding.FragmentAddHobbyBindingImpl;
import com.obtara.picapica.me.databinding.FragmentMeBindingImpl;
import com.obtara.picapica.me.databinding.FragmentProfileBindingImpl;
import com.obtara.picapica.me.databinding.ItemBlackUserBindingImpl;
import com.obtara.picapica.me.databinding.ItemEditAlbumAddBindingImpl;
import com.obtara.picapica.me.databinding.ItemEditAlbumBindingImpl;
import com.obtara.picapica.me.databinding.ItemGameChooseBindingImpl;
import com.obtara.picapica.me.databinding.ItemPersonTagBindingImpl;
import com.obtara.picapica.me.databinding.ItemPersonTagEditBindingImpl;
import com.obtara.picapica.me.databinding.ItemPersonalAlbumBannerBindingImpl;
import com.obtara.picapica.me.databinding.ItemPersonalAlbumSmallBindingImpl;
import com.obtara.picapica.me.databinding.ItemTeenagerVideoBindingImpl;
import com.obtara.picapica.me.databinding.ItemUserLikeGameBindingImpl;
import com.obtara.picapica.me.databinding.LayoutCpBindingImpl;
import com.obtara.picapica.me.databinding.LayoutMeHeaderBindingImpl;
import com.obtara.picapica.me.databinding.LayoutPersonalBottomBindingImpl;
import com.obtara.picapica.me.databinding.LayoutPersonalHeaderBindingImpl;
import com.obtara.picapica.me.databinding.LayoutPersonalTitleBarBindingImpl;
import com.obtara.picapica.me.databinding.LayoutSettingsItemBindingImpl;
import com.obtara.picapica.me.databinding.LayoutWalletLevelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from three static tables, all filled once in static initializers and only read
 * afterwards. Each of the 36 layouts appears in four places that must agree: a LAYOUT_ constant,
 * an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and an InnerLayoutIdLookup
 * entry. Adding or renaming a layout means touching all four; missing one makes that layout return
 * null or 0, or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run 1 to 36 with no gaps. They must stay above zero, because SparseIntArray.get
   * returns 0 for an absent key and getDataBinder reads any value of 0 or less as "not a layout of
   * this module".
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSAFE = 2;

  private static final int LAYOUT_ACTIVITYADDHOBBY = 3;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 4;

  private static final int LAYOUT_ACTIVITYCHOOSEGAME = 5;

  private static final int LAYOUT_ACTIVITYCLOSETEENAGERMODE = 6;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 7;

  private static final int LAYOUT_ACTIVITYGAMEEDIT = 8;

  private static final int LAYOUT_ACTIVITYMODIFYPROFILE = 9;

  private static final int LAYOUT_ACTIVITYOPENTEENAGERMODE = 10;

  private static final int LAYOUT_ACTIVITYPERSONAL = 11;

  private static final int LAYOUT_ACTIVITYSAFEAUTH = 12;

  private static final int LAYOUT_ACTIVITYSETTINGS = 13;

  private static final int LAYOUT_ACTIVITYTEENAGERMODE = 14;

  private static final int LAYOUT_ACTIVITYTEENAGERMODEOPENED = 15;

  private static final int LAYOUT_ACTIVITYUSELIST = 16;

  /**
   * From here the indices cover fragment layouts (17 to 19), then item layouts (20 to 29). The
   * order only has to match the switch cases, not the R ids.
   */
  private static final int LAYOUT_FRAGMENTADDHOBBY = 17;

  private static final int LAYOUT_FRAGMENTME = 18;

  private static final int LAYOUT_FRAGMENTPROFILE = 19;

  private static final int LAYOUT_ITEMBLACKUSER = 20;

  private static final int LAYOUT_ITEMEDITALBUM = 21;

  private static final int LAYOUT_ITEMEDITALBUMADD = 22;

  private static final int LAYOUT_ITEMGAMECHOOSE = 23;

  private static final int LAYOUT_ITEMPERSONTAG = 24;

  private static final int LAYOUT_ITEMPERSONTAGEDIT = 25;

  private static final int LAYOUT_ITEMPERSONALALBUMBANNER = 26;

  private static final int LAYOUT_ITEMPERSONALALBUMSMALL = 27;

  private static final int LAYOUT_ITEMTEENAGERVIDEO = 28;

  private static final int LAYOUT_ITEMUSERLIKEGAME = 29;

  /**
   * Indices 30 to 36 belong to the include-style layout_ resources; 36 is the highest index and
   * equals the table capacity below.
   */
  private static final int LAYOUT_LAYOUTCP = 30;

  private static final int LAYOUT_LAYOUTMEHEADER = 31;

  private static final int LAYOUT_LAYOUTPERSONALBOTTOM = 32;

  private static final int LAYOUT_LAYOUTPERSONALHEADER = 33;

  private static final int LAYOUT_LAYOUTPERSONALTITLEBAR = 34;

  private static final int LAYOUT_LAYOUTSETTINGSITEM = 35;

  private static final int LAYOUT_LAYOUTWALLETLEVEL = 36;

  /**
   * Keyed by the R.layout id, valued by the local LAYOUT_ index. The initial capacity of 36
   * matches the number of puts in the static block, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each line pairs an R id with the constant of the same layout; pairing an id with the wrong
    // constant would send it into the wrong switch case, whose tag check would then throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_account_safe, LAYOUT_ACTIVITYACCOUNTSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_add_hobby, LAYOUT_ACTIVITYADDHOBBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_choose_game, LAYOUT_ACTIVITYCHOOSEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_close_teenager_mode, LAYOUT_ACTIVITYCLOSETEENAGERMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_game_edit, LAYOUT_ACTIVITYGAMEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_modify_profile, LAYOUT_ACTIVITYMODIFYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_open_teenager_mode, LAYOUT_ACTIVITYOPENTEENAGERMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_safe_auth, LAYOUT_ACTIVITYSAFEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_teenager_mode, LAYOUT_ACTIVITYTEENAGERMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_teenager_mode_opened, LAYOUT_ACTIVITYTEENAGERMODEOPENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.activity_use_list, LAYOUT_ACTIVITYUSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.fragment_add_hobby, LAYOUT_FRAGMENTADDHOBBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.item_black_user, LAYOUT_ITEMBLACKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.item_edit_album, LAYOUT_ITEMEDITALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.item_edit_album_add, LAYOUT_ITEMEDITALBUMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.item_game_choose, LAYOUT_ITEMGAMECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.item_person_tag, LAYOUT_ITEMPERSONTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.item_person_tag_edit, LAYOUT_ITEMPERSONTAGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.item_personal_album_banner, LAYOUT_ITEMPERSONALALBUMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.item_personal_album_small, LAYOUT_ITEMPERSONALALBUMSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.item_teenager_video, LAYOUT_ITEMTEENAGERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.item_user_like_game, LAYOUT_ITEMUSERLIKEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.layout_cp, LAYOUT_LAYOUTCP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.layout_me_header, LAYOUT_LAYOUTMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.layout_personal_bottom, LAYOUT_LAYOUTPERSONALBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.layout_personal_header, LAYOUT_LAYOUTPERSONALHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.layout_personal_title_bar, LAYOUT_LAYOUTPERSONALTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.layout_settings_item, LAYOUT_LAYOUTSETTINGSITEM);
    // Last of 36 entries; an R id not put here makes both getDataBinder overloads return null for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtara.picapica.me.R.layout.layout_wallet_level, LAYOUT_LAYOUTWALLETLEVEL);
  }

  /**
   * Builds the binding for one inflated root view. It takes the R id, finds its local index,
   * requires the view to carry a tag, and then requires that tag to equal the exact string for
   * that layout. For example, R.layout.fragment_me maps to 18, so case LAYOUT_FRAGMENTME runs, and
   * a tag of "layout/fragment_me_0" yields a FragmentMeBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Absent ids come back as 0 from SparseIntArray, so an id from another module or an unknown id
    // falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is only read for ids this module knows. A foreign id therefore never throws here,
    // even when its view has no tag.
    if(localizedLayoutId > 0) {
      // View.getTag returns an Object. The equals calls below compare it to a String, so a tag of
      // any other type fails the match and ends in the case's IllegalArgumentException.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this is a
      // hard failure rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same two outcomes: a new binding built from component and view when the
      // tag matches, or an IllegalArgumentException naming the layout and the received tag. No
      // case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is placed first so equals is called on a known non-null String. The match
          // is exact: a tag naming a different layout, or the same layout with another suffix, is
          // rejected.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message carries the received tag, so a view inflated from one layout but passed
          // with another layout's id shows both names. For example, tag "layout/fragment_me_0"
          // with R.layout.activity_about reports that tag here.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSAFE: {
          if ("layout/activity_account_safe_0".equals(tag)) {
            return new ActivityAccountSafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDHOBBY: {
          if ("layout/activity_add_hobby_0".equals(tag)) {
            return new ActivityAddHobbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_hobby is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLACKLIST: {
          if ("layout/activity_black_list_0".equals(tag)) {
            return new ActivityBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEGAME: {
          if ("layout/activity_choose_game_0".equals(tag)) {
            return new ActivityChooseGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOSETEENAGERMODE: {
          if ("layout/activity_close_teenager_mode_0".equals(tag)) {
            return new ActivityCloseTeenagerModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_close_teenager_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEEDIT: {
          if ("layout/activity_game_edit_0".equals(tag)) {
            return new ActivityGameEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYPROFILE: {
          if ("layout/activity_modify_profile_0".equals(tag)) {
            return new ActivityModifyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPENTEENAGERMODE: {
          if ("layout/activity_open_teenager_mode_0".equals(tag)) {
            return new ActivityOpenTeenagerModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_teenager_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFEAUTH: {
          if ("layout/activity_safe_auth_0".equals(tag)) {
            return new ActivitySafeAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERMODE: {
          if ("layout/activity_teenager_mode_0".equals(tag)) {
            return new ActivityTeenagerModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERMODEOPENED: {
          if ("layout/activity_teenager_mode_opened_0".equals(tag)) {
            return new ActivityTeenagerModeOpenedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_mode_opened is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSELIST: {
          if ("layout/activity_use_list_0".equals(tag)) {
            return new ActivityUseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_use_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDHOBBY: {
          if ("layout/fragment_add_hobby_0".equals(tag)) {
            return new FragmentAddHobbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_hobby is invalid. Received: " + tag);
        }
        // A tag of "layout/fragment_me_0" is the only value accepted for index 18; getLayoutId
        // maps that same string back to R.layout.fragment_me.
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLACKUSER: {
          if ("layout/item_black_user_0".equals(tag)) {
            return new ItemBlackUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_black_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITALBUM: {
          if ("layout/item_edit_album_0".equals(tag)) {
            return new ItemEditAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDITALBUMADD: {
          if ("layout/item_edit_album_add_0".equals(tag)) {
            return new ItemEditAlbumAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_album_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMECHOOSE: {
          if ("layout/item_game_choose_0".equals(tag)) {
            return new ItemGameChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONTAG: {
          if ("layout/item_person_tag_0".equals(tag)) {
            return new ItemPersonTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONTAGEDIT: {
          if ("layout/item_person_tag_edit_0".equals(tag)) {
            return new ItemPersonTagEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_person_tag_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALALBUMBANNER: {
          if ("layout/item_personal_album_banner_0".equals(tag)) {
            return new ItemPersonalAlbumBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_album_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALALBUMSMALL: {
          if ("layout/item_personal_album_small_0".equals(tag)) {
            return new ItemPersonalAlbumSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_album_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEENAGERVIDEO: {
          if ("layout/item_teenager_video_0".equals(tag)) {
            return new ItemTeenagerVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teenager_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERLIKEGAME: {
          if ("layout/item_user_like_game_0".equals(tag)) {
            return new ItemUserLikeGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_like_game is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCP: {
          if ("layout/layout_cp_0".equals(tag)) {
            return new LayoutCpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cp is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMEHEADER: {
          if ("layout/layout_me_header_0".equals(tag)) {
            return new LayoutMeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_me_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPERSONALBOTTOM: {
          if ("layout/layout_personal_bottom_0".equals(tag)) {
            return new LayoutPersonalBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_personal_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPERSONALHEADER: {
          if ("layout/layout_personal_header_0".equals(tag)) {
            return new LayoutPersonalHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_personal_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPERSONALTITLEBAR: {
          if ("layout/layout_personal_title_bar_0".equals(tag)) {
            return new LayoutPersonalTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_personal_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSITEM: {
          if ("layout/layout_settings_item_0".equals(tag)) {
            return new LayoutSettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWALLETLEVEL: {
          if ("layout/layout_wallet_level_0".equals(tag)) {
            return new LayoutWalletLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wallet_level is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Every known id either returns a
    // binding or throws inside the switch.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It returns null for a null or empty array
   * and for every layout id. Beyond that, its one effect is the RuntimeException raised when a
   * known id's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-absent rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on later views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown ids and for known ids whose first view has a tag alike.
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id. It returns 0 for a null tag and for any string
   * not in InnerLayoutIdLookup, so 0 means "no layout of this module". For example,
   * "layout/activity_settings_0" yields R.layout.activity_settings.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map access, so InnerLayoutIdLookup is not touched for a null
    // tag.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup triggers its class initialization, which fills the map.
    // Until getLayoutId is called with a non-null tag, that map is never built.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns null for a missing key. Testing for that before unboxing avoids a
    // NullPointerException and gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 3 give "_all",
   * "click", "data" and "model"; any other id, such as 4 or -1, gives null because SparseArray.get
   * returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like the layout map, InnerBrLookup is initialized only on the first call to this method.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of fresh mapper instances on every call; nothing is cached here, so repeated
   * calls create new objects. The order of the adds is the order in the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // First in the list is the base-adapters mapper from androidx data binding. The other seven
    // are mappers from other packages, each named by its fully qualified class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.obtara.album.DataBinderMapperImpl());
    result.add(new com.obtara.base.DataBinderMapperImpl());
    result.add(new com.obtara.common.DataBinderMapperImpl());
    result.add(new com.obtara.config.DataBinderMapperImpl());
    result.add(new com.obtara.loginshare.DataBinderMapperImpl());
    result.add(new com.obtara.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested class used as a holder: the JVM initializes it, and so fills sKeys, only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four puts. Keys are binding variable ids and values their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Key 0 maps to "_all"; keys 1 to 3 are the variables "click", "data" and "model". A
      // variable id outside these four has no name here.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "data");
      sKeys.put(3, "model");
    }
  }

  /**
   * Holder class for the tag-to-layout map, initialized only on the first non-null call to
   * getLayoutId. Its keys must equal the literals in getDataBinder's switch, or a tag accepted
   * there would map back to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 36, HashMap sizes its table to 64 slots with a resize threshold
     * of 48, so the 36 puts cause no rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same string getDataBinder
      // accepts for that layout. The value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps
      // to the same local index.
      sKeys.put("layout/activity_about_0", com.obtara.picapica.me.R.layout.activity_about);
      sKeys.put("layout/activity_account_safe_0", com.obtara.picapica.me.R.layout.activity_account_safe);
      sKeys.put("layout/activity_add_hobby_0", com.obtara.picapica.me.R.layout.activity_add_hobby);
      sKeys.put("layout/activity_black_list_0", com.obtara.picapica.me.R.layout.activity_black_list);
      sKeys.put("layout/activity_choose_game_0", com.obtara.picapica.me.R.layout.activity_choose_game);
      sKeys.put("layout/activity_close_teenager_mode_0", com.obtara.picapica.me.R.layout.activity_close_teenager_mode);
      sKeys.put("layout/activity_edit_profile_0", com.obtara.picapica.me.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_game_edit_0", com.obtara.picapica.me.R.layout.activity_game_edit);
      sKeys.put("layout/activity_modify_profile_0", com.obtara.picapica.me.R.layout.activity_modify_profile);
      sKeys.put("layout/activity_open_teenager_mode_0", com.obtara.picapica.me.R.layout.activity_open_teenager_mode);
      sKeys.put("layout/activity_personal_0", com.obtara.picapica.me.R.layout.activity_personal);
      sKeys.put("layout/activity_safe_auth_0", com.obtara.picapica.me.R.layout.activity_safe_auth);
      sKeys.put("layout/activity_settings_0", com.obtara.picapica.me.R.layout.activity_settings);
      sKeys.put("layout/activity_teenager_mode_0", com.obtara.picapica.me.R.layout.activity_teenager_mode);
      sKeys.put("layout/activity_teenager_mode_opened_0", com.obtara.picapica.me.R.layout.activity_teenager_mode_opened);
      sKeys.put("layout/activity_use_list_0", com.obtara.picapica.me.R.layout.activity_use_list);
      sKeys.put("layout/fragment_add_hobby_0", com.obtara.picapica.me.R.layout.fragment_add_hobby);
      sKeys.put("layout/fragment_me_0", com.obtara.picapica.me.R.layout.fragment_me);
      sKeys.put("layout/fragment_profile_0", com.obtara.picapica.me.R.layout.fragment_profile);
      sKeys.put("layout/item_black_user_0", com.obtara.picapica.me.R.layout.item_black_user);
      sKeys.put("layout/item_edit_album_0", com.obtara.picapica.me.R.layout.item_edit_album);
      sKeys.put("layout/item_edit_album_add_0", com.obtara.picapica.me.R.layout.item_edit_album_add);
      sKeys.put("layout/item_game_choose_0", com.obtara.picapica.me.R.layout.item_game_choose);
      sKeys.put("layout/item_person_tag_0", com.obtara.picapica.me.R.layout.item_person_tag);
      sKeys.put("layout/item_person_tag_edit_0", com.obtara.picapica.me.R.layout.item_person_tag_edit);
      sKeys.put("layout/item_personal_album_banner_0", com.obtara.picapica.me.R.layout.item_personal_album_banner);
      sKeys.put("layout/item_personal_album_small_0", com.obtara.picapica.me.R.layout.item_personal_album_small);
      sKeys.put("layout/item_teenager_video_0", com.obtara.picapica.me.R.layout.item_teenager_video);
      sKeys.put("layout/item_user_like_game_0", com.obtara.picapica.me.R.layout.item_user_like_game);
      sKeys.put("layout/layout_cp_0", com.obtara.picapica.me.R.layout.layout_cp);
      sKeys.put("layout/layout_me_header_0", com.obtara.picapica.me.R.layout.layout_me_header);
      sKeys.put("layout/layout_personal_bottom_0", com.obtara.picapica.me.R.layout.layout_personal_bottom);
      sKeys.put("layout/layout_personal_header_0", com.obtara.picapica.me.R.layout.layout_personal_header);
      sKeys.put("layout/layout_personal_title_bar_0", com.obtara.picapica.me.R.layout.layout_personal_title_bar);
      sKeys.put("layout/layout_settings_item_0", com.obtara.picapica.me.R.layout.layout_settings_item);
      // Last of 36 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. A duplicate key would
      // silently replace the earlier value.
      sKeys.put("layout/layout_wallet_level_0", com.obtara.picapica.me.R.layout.layout_wallet_level);
    }
  }
}
