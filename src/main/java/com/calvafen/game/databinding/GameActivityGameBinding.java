/*
 * Abstract binding for the game_activity_game layout. It holds the level, score and time text
 * views, the burrow RecyclerView, and the GameViewModel variable from which the generated subclass
 * binds. inflate and bind go through DataBindingUtil, which reaches GameActivityGameBindingImpl
 * through the game module's mapper.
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
 * Binding for the game_activity_game layout: its views with ids and the bindable viewModel.
 */
public abstract class GameActivityGameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLevel;

  @NonNull
  public final android.widget.TextView tvScore;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBurrow;
  /**
   * Written by the subclass's setViewModel; getViewModel only reads it, and it stays null until a
   * view model is set.
   */
  @Bindable
  protected com.calvafen.game.ui.viewmodel.GameViewModel mViewModel;

  protected GameActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvLevel,
      android.widget.TextView tvScore,
      android.widget.TextView tvTime,
      androidx.recyclerview.widget.RecyclerView rvBurrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLevel = tvLevel;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.rvBurrow = rvBurrow;
  }

  public abstract void setViewModel(@Nullable com.calvafen.game.ui.viewmodel.GameViewModel viewModel);

  @Nullable
  public com.calvafen.game.ui.viewmodel.GameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GameActivityGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil resolves the layout id through the merged mapper, which ends in the game
    // module's getDataBinder and its tag check.
    return DataBindingUtil.inflate(inflater, R.layout.game_activity_game, root, attachToRoot);
  }

  public static GameActivityGameBinding bind(@NonNull View view) {
    // Throws IllegalArgumentException if the view's tag is not the one for game_activity_game.
    return (GameActivityGameBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.game_activity_game);
  }
}
