/*
 * Maps the base module's single data-binding layout, base_view_pagination, to its generated
 * binding, and maps its bindable ids back to names. getDataBinder checks the root view's tag
 * before building the binding, and getLayoutId goes the other way, from tag to layout.
 * collectDependencies lists the other mappers whose layouts the merged mapper also needs.
 */
package com.calvafen.base;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.base.databinding.BaseViewPaginationBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the base module's layout to its binding and hands other layouts to its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The tag the inflated root must carry. Both getDataBinder and getLayoutId compare against it.
   */
  private static final String TAG_BASE_VIEW_PAGINATION = "layout/base_view_pagination_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.base_view_pagination) {
      final Object tag = view.getTag();
      // A root of this layout that has no tag, or has another tag, throws instead of returning
      // null, so a mismatched view is never bound silently.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (TAG_BASE_VIEW_PAGINATION.equals(tag)) {
        return new BaseViewPaginationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for base_view_pagination is invalid. Received: " + tag);
    }
    // Null means the layout belongs to some other mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so this overload always answers null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // equals is called on the constant, so a null tag does not throw. A null or unknown tag gives
    // 0.
    return TAG_BASE_VIEW_PAGINATION.equals(tag) ? R.layout.base_view_pagination : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0 to 8 is absent from the sparse array, so the answer is null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.calvafen.mvvmlazy.DataBinderMapperImpl());
    return result;
  }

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
}
