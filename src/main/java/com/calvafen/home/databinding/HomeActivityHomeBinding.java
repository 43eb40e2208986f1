/*
 * Abstract binding for the home_activity_home layout. It holds final references to the layout's
 * buttons, splash container and text views, plus the bound HomeViewModel. Every inflate overload
 * ends in inflateInternal with R.layout.home_activity_home. bind goes through the module's mapper,
 * which checks the root tag. The concrete subclass supplies setViewModel and the view updates.
 */
package com.calvafen.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.home.R;
import com.calvafen.home.ui.viewmodel.HomeViewModel;

public abstract class HomeActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBanner;

  @NonNull
  public final Button btnInterstitial;

  @NonNull
  public final Button btnRewardVideo;

  @NonNull
  public final Button btnSplash;

  @NonNull
  public final RelativeLayout splashContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayReward;

  @NonNull
  public final TextView tvTotalReward;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * come from the subclass's mapped view array.
   */
  protected HomeActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBanner, Button btnInterstitial, Button btnRewardVideo, Button btnSplash,
      RelativeLayout splashContainer, TextView tvTitle, TextView tvTodayReward,
      TextView tvTotalReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBanner = btnBanner;
    this.btnInterstitial = btnInterstitial;
    this.btnRewardVideo = btnRewardVideo;
    this.btnSplash = btnSplash;
    this.splashContainer = splashContainer;
    this.tvTitle = tvTitle;
    this.tvTodayReward = tvTodayReward;
    this.tvTotalReward = tvTotalReward;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityHomeBinding>inflateInternal(inflater, R.layout.home_activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree that has no parent layout
    // params.
    return ViewDataBinding.<HomeActivityHomeBinding>inflateInternal(inflater, R.layout.home_activity_home, null, false, component);
  }

  public static HomeActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper builds the binding from the view's root tag and throws if the tag belongs to
    // another layout.
    return (HomeActivityHomeBinding)bind(component, view, R.layout.home_activity_home);
  }
}
