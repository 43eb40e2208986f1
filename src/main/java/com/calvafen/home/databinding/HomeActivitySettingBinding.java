/*
 * Abstract binding for home_activity_setting. It exposes no views as fields and holds only the
 * SettingViewModel variable. Its inflate overloads end in inflateInternal with
 * R.layout.home_activity_setting. bind resolves an existing view through the mapper, which
 * requires this layout's root tag, and the concrete subclass supplies setViewModel.
 */
package com.calvafen.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.home.R;
import com.calvafen.home.ui.viewmodel.SettingViewModel;

public abstract class HomeActivitySettingBinding extends ViewDataBinding {
  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * No view arguments are taken, because this layout has no views with ids exposed as fields.
   */
  protected HomeActivitySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivitySettingBinding>inflateInternal(inflater, R.layout.home_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree.
    return ViewDataBinding.<HomeActivitySettingBinding>inflateInternal(inflater, R.layout.home_activity_setting, null, false, component);
  }

  public static HomeActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // For this layout's tag the mapper returns the setting binding class, so the cast succeeds. A
    // tag from any other layout throws before the cast is reached.
    return (HomeActivitySettingBinding)bind(component, view, R.layout.home_activity_setting);
  }
}
