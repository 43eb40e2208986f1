/*
 * Lets the data-binding runtime build the right generated binding for each of the game module's
 * five layouts. getDataBinder maps the layout resource id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against that layout, and constructs the
 * matching BindingImpl. getLayoutId maps a tag back to a layout id. Bindable-id names come from
 * the base module's mapper, and collectDependencies names the mappers that resolve all other
 * layouts.
 */
package com.calvafen.game;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.game.databinding.GameActivityGameBindingImpl;
import com.calvafen.game.databinding.GameActivityHomeBindingImpl;
import com.calvafen.game.databinding.GameActivityLevelListBindingImpl;
import com.calvafen.game.databinding.GameItemBurrowBindingImpl;
import com.calvafen.game.databinding.GameItemLevelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the game module's layouts to their bindings and hands other layouts to the mappers from
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout that does not belong to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_activity_game, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_activity_home, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_activity_level_list, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_burrow, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_level, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.game_item_burrow gives 4 and reaches the game_item_burrow case, while
    // a layout from another module gives 0 and falls through to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout here must be inflated with its layout tag on the root, so an untagged root is
      // an error rather than a lookup miss.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout's tag. A view inflated from another layout but
      // passed with this id throws IllegalArgumentException showing the tag it received.
      switch (localizedLayoutId) {
        case 1: {
          if ("layout/game_activity_game_0".equals(tag)) {
            return new GameActivityGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity_game is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/game_activity_home_0".equals(tag)) {
            return new GameActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity_home is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/game_activity_level_list_0".equals(tag)) {
            return new GameActivityLevelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity_level_list is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/game_item_burrow_0".equals(tag)) {
            return new GameItemBurrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_item_burrow is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/game_item_level_0".equals(tag)) {
            return new GameItemLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_item_level is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the merged mapper to ask the next mapper for this layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout in this module is bound from several root views, so this overload always answers
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the lookup. A null or unknown tag gives 0.
    Integer tmpVal = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The game BR ids carry the same numbers as the base ones, so the base table names them
    // correctly. A new base mapper is created on each call.
    return new com.calvafen.base.DataBinderMapperImpl().convertBrIdToString(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base mapper is listed here so that base_view_pagination also resolves when this module
    // is merged in.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvafen.base.DataBinderMapperImpl());
    result.add(new com.calvafen.mvvmlazy.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/game_activity_game_0", R.layout.game_activity_game);
      sKeys.put("layout/game_activity_home_0", R.layout.game_activity_home);
      sKeys.put("layout/game_activity_level_list_0", R.layout.game_activity_level_list);
      sKeys.put("layout/game_item_burrow_0", R.layout.game_item_burrow);
      sKeys.put("layout/game_item_level_0", R.layout.game_item_level);
    }
  }
}
