/*
 * Gives typed access to the splash layout. splashContainer is its one view reached by id, and
 * mViewModel holds the SplashViewModel. The binding pushes nothing into the layout;
 * SplashActivity.initData copies this container into the view model instead. inflate and bind go
 * through DataBindingUtil with R.layout.home_activity_splash to HomeActivitySplashBindingImpl.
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

/**
 * Binding for the splash layout: the container the splash ad shows in, and the view model.
 */
public abstract class HomeActivitySplashBinding extends ViewDataBinding {
  /**
   * Final and assigned once from slot 1 of the mapped views, so every read returns the same
   * FrameLayout the layout inflated.
   */
  @NonNull
  public final android.widget.FrameLayout splashContainer;

  @Bindable
  protected com.calvafen.home.ui.viewmodel.SplashViewModel mViewModel;

  protected HomeActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout splashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashContainer = splashContainer;
  }

  public abstract void setViewModel(@Nullable com.calvafen.home.ui.viewmodel.SplashViewModel viewModel);

  @Nullable
  public com.calvafen.home.ui.viewmodel.SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_activity_splash, root, attachToRoot);
  }

  public static HomeActivitySplashBinding bind(@NonNull View view) {
    return (HomeActivitySplashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_activity_splash);
  }
}
