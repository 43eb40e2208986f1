/*
 * Lets the data binding library create the right binding for five of this module's layouts. A
 * layout resource id is first turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag must then match that layout before its binding class is built. Reverse lookups
 * from tag to layout and from BR id to name sit in nested holder classes. collectDependencies
 * lists the mappers of libraries this module uses, so their layouts and ids resolve as well.
 */
package com.calvafen.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.home.databinding.HomeActivityHomeBindingImpl;
import com.calvafen.home.databinding.HomeActivityInviteFriendsBindingImpl;
import com.calvafen.home.databinding.HomeActivitySettingBindingImpl;
import com.calvafen.home.databinding.HomeActivitySplashBindingImpl;
import com.calvafen.home.databinding.HomeItemRewardRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_HOMEACTIVITYHOME = 1;

  private static final int LAYOUT_HOMEACTIVITYINVITEFRIENDS = 2;

  private static final int LAYOUT_HOMEACTIVITYSETTING = 3;

  private static final int LAYOUT_HOMEACTIVITYSPLASH = 4;

  private static final int LAYOUT_HOMEITEMREWARDRECORD = 5;

  /**
   * Keys are R.layout ids and values are the local ids 1–5. SparseIntArray.get returns 0 for a
   * missing key, which is why the local ids start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_home, LAYOUT_HOMEACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_invite_friends, LAYOUT_HOMEACTIVITYINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_setting, LAYOUT_HOMEACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_splash, LAYOUT_HOMEACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_reward_record, LAYOUT_HOMEITEMREWARDRECORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means the layout is not one of this module's, so the method falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root of a data binding layout carries a tag such as layout/home_activity_home_0. A
      // view with no tag cannot be matched to any binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEACTIVITYHOME: {
          // Only an exact match of the expected tag builds the binding. Any other tag throws, so a
          // view from a different layout is never bound with this class.
          if ("layout/home_activity_home_0".equals(tag)) {
            return new HomeActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYINVITEFRIENDS: {
          if ("layout/home_activity_invite_friends_0".equals(tag)) {
            return new HomeActivityInviteFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_invite_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYSETTING: {
          if ("layout/home_activity_setting_0".equals(tag)) {
            return new HomeActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYSPLASH: {
          if ("layout/home_activity_splash_0".equals(tag)) {
            return new HomeActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMREWARDRECORD: {
          if ("layout/home_item_reward_record_0".equals(tag)) {
            return new HomeItemRewardRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_reward_record is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checks only that the first view of a known layout has a tag, then returns null in every
    // case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Maps a root tag back to its layout resource id. Null or unknown tags yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry, for example 9.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers of dependent modules are collected so binding lookups can also reach layouts
    // and BR ids defined there.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvafen.base.DataBinderMapperImpl());
    result.add(new com.calvafen.mvvmlazy.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialised on its first use, so this table is filled only when a
   * name lookup first happens. The names and numbers mirror the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "currentlevel");
      sKeys.put(2, "enableRefresh");
      sKeys.put(3, "entity");
      sKeys.put(4, "layoutManagerFactory");
      sKeys.put(5, "lineManagerFactory");
      sKeys.put(6, "rewardStrength");
      sKeys.put(7, "strength");
      sKeys.put(8, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Built lazily the same way. Each key is a root tag string that maps to its layout resource
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/home_activity_home_0", R.layout.home_activity_home);
      sKeys.put("layout/home_activity_invite_friends_0", R.layout.home_activity_invite_friends);
      sKeys.put("layout/home_activity_setting_0", R.layout.home_activity_setting);
      sKeys.put("layout/home_activity_splash_0", R.layout.home_activity_splash);
      sKeys.put("layout/home_item_reward_record_0", R.layout.home_item_reward_record);
    }
  }
}
