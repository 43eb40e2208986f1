/*
 * Declares the typed binding for the base_view_pagination layout. It exposes the layout's state
 * view, refresh layout and recycler as final fields, which the constructor sets once. It also
 * holds four bindable variables and offers static factories that inflate or bind the layout
 * through ViewDataBinding. The setters are abstract, so a subclass decides how a new value leads
 * to a rebind. The getters only return the stored field, which stays null until its setter runs.
 */
package com.calvafen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.base.R;
import com.calvafen.base.ui.viewModel.BasePaginationViewModel;
import com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.LayoutManagers.LayoutManagerFactory;
import com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.LineManagers.LineManagerFactory;
import com.calvafen.mvvmlazy.widget.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BaseViewPaginationBinding extends ViewDataBinding {
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerLiveOther;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @Bindable
  protected LayoutManagerFactory mLayoutManagerFactory;

  @Bindable
  protected Boolean mEnableRefresh;

  @Bindable
  protected LineManagerFactory mLineManagerFactory;

  @Bindable
  protected BasePaginationViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and fixes how many observable fields the
   * subclass can register. The three views are the already-located children of _root and must not
   * be null.
   */
  protected BaseViewPaginationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateView multiStateView, RecyclerView recyclerLiveOther,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiStateView = multiStateView;
    this.recyclerLiveOther = recyclerLiveOther;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Implementations store the value and schedule a rebind, so the recycler's layout manager
   * changes on the next binding pass rather than at once.
   */
  public abstract void setLayoutManagerFactory(@Nullable LayoutManagerFactory layoutManagerFactory);

  @Nullable
  public LayoutManagerFactory getLayoutManagerFactory() {
    return mLayoutManagerFactory;
  }

  /**
   * A null Boolean is allowed here. What the refresh layout does with null depends on the binding
   * adapter that receives it.
   */
  public abstract void setEnableRefresh(@Nullable Boolean enableRefresh);

  @Nullable
  public Boolean getEnableRefresh() {
    return mEnableRefresh;
  }

  public abstract void setLineManagerFactory(@Nullable LineManagerFactory lineManagerFactory);

  @Nullable
  public LineManagerFactory getLineManagerFactory() {
    return mLineManagerFactory;
  }

  public abstract void setViewModel(@Nullable BasePaginationViewModel viewModel);

  @Nullable
  public BasePaginationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseViewPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so no custom component has to be supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseViewPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result is always this binding type. When attachToRoot is
    // true, the inflated view is added to root.
    return ViewDataBinding.<BaseViewPaginationBinding>inflateInternal(inflater, R.layout.base_view_pagination, root, attachToRoot, component);
  }

  @NonNull
  public static BaseViewPaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseViewPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached, and the layout params of a parent
    // are not applied.
    return ViewDataBinding.<BaseViewPaginationBinding>inflateInternal(inflater, R.layout.base_view_pagination, null, false, component);
  }

  public static BaseViewPaginationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseViewPaginationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's layout is base_view_pagination. bind(view) above routes
    // here with the default component.
    return (BaseViewPaginationBinding)ViewDataBinding.bind(component, view, R.layout.base_view_pagination);
  }
}
