/*
 * Gives typed access to the level-list screen's layout. rvLevel is the one view reached by id, and
 * mViewModel holds the bound GameLevelListViewModel. inflate and bind both go through
 * DataBindingUtil with R.layout.game_activity_level_list. The subclass
 * GameActivityLevelListBindingImpl supplies setViewModel and the rebinding logic, while
 * getViewModel here reads back the field that setViewModel writes.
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
 * Binding for the game_activity_level_list layout: its views with ids and the bindable viewModel.
 */
public abstract class GameActivityLevelListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLevel;
  @Bindable
  protected com.calvafen.game.ui.viewmodel.GameLevelListViewModel mViewModel;

  protected GameActivityLevelListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLevel = rvLevel;
  }

  public abstract void setViewModel(@Nullable com.calvafen.game.ui.viewmodel.GameLevelListViewModel viewModel);

  @Nullable
  public com.calvafen.game.ui.viewmodel.GameLevelListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GameActivityLevelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.game_activity_level_list, root, attachToRoot);
  }

  public static GameActivityLevelListBinding bind(@NonNull View view) {
    return (GameActivityLevelListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.game_activity_level_list);
  }
}
