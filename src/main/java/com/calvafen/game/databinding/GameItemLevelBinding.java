/*
 * Gives typed access to the level item layout. tvLevel is its one view reached by id, and mEntity
 * is the String shown in it. inflate and bind go through DataBindingUtil with
 * R.layout.game_item_level. The subclass GameItemLevelBindingImpl writes mEntity in setEntity and
 * schedules the text update.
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
 * Binding for the game_item_level layout: its views with ids and the bindable entity.
 */
public abstract class GameItemLevelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLevel;
  /**
   * A plain String, not a bean; GameItemLevelBindingImpl.executeBindings copies it into tvLevel
   * unchanged.
   */
  @Bindable
  protected String mEntity;

  protected GameItemLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLevel = tvLevel;
  }

  public abstract void setEntity(@Nullable String entity);

  @Nullable
  public String getEntity() {
    return mEntity;
  }

  @NonNull
  public static GameItemLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.game_item_level, root, attachToRoot);
  }

  public static GameItemLevelBinding bind(@NonNull View view) {
    return (GameItemLevelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.game_item_level);
  }
}
