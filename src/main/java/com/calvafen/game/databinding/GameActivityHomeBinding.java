/*
 * Abstract binding for the game_activity_home layout. It exposes the strength text view and seven
 * buttons (level mode, random, add strength, share, help, setting and exit), and it holds the
 * HomeViewModel from which the generated subclass binds. The constructor only stores the views it
 * is given. inflate and bind go through DataBindingUtil, which resolves the layout to
 * GameActivityHomeBindingImpl through the game module's mapper and its tag check.
 */
package com.calvafen.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.game.R;

/**
 * Binding for the game_activity_home layout: its views with ids and the bindable viewModel.
 */
public abstract class GameActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvStrength;

  @NonNull
  public final android.widget.Button btnLevelMode;

  @NonNull
  public final android.widget.Button btnRandom;

  @NonNull
  public final android.widget.Button btnAddStrength;

  @NonNull
  public final android.widget.Button btnShare;

  @NonNull
  public final android.widget.Button btnHelp;

  @NonNull
  public final android.widget.Button btnSetting;

  @NonNull
  public final android.widget.Button btnExit;
  /**
   * Set by the subclass's setViewModel; it stays null until a view model is bound.
   */
  @Bindable
  protected com.calvafen.game.ui.viewmodel.HomeViewModel mViewModel;

  protected GameActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvStrength,
      android.widget.Button btnLevelMode,
      android.widget.Button btnRandom,
      android.widget.Button btnAddStrength,
      android.widget.Button btnShare,
      android.widget.Button btnHelp,
      android.widget.Button btnSetting,
      android.widget.Button btnExit) {
    // _localFieldCount is the number of observables the subclass registers, which is 2 for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStrength = tvStrength;
    this.btnLevelMode = btnLevelMode;
    this.btnRandom = btnRandom;
    this.btnAddStrength = btnAddStrength;
    this.btnShare = btnShare;
    this.btnHelp = btnHelp;
    this.btnSetting = btnSetting;
    this.btnExit = btnExit;
  }

  public abstract void setViewModel(@Nullable com.calvafen.game.ui.viewmodel.HomeViewModel viewModel);

  @Nullable
  public com.calvafen.game.ui.viewmodel.HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GameActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The merged mapper resolves the layout and checks the root tag before the binding is built.
    return DataBindingUtil.inflate(inflater, R.layout.game_activity_home, root, attachToRoot);
  }

  /**
   * Throws IllegalArgumentException, through the mapper's tag check, if the view was inflated from
   * another layout.
   */
  public static GameActivityHomeBinding bind(@NonNull View view) {
    return (GameActivityHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.game_activity_home);
  }
}
