/*
 * Gives typed access to the burrow item layout. ivHamster is its one view reached by id, and
 * mEntity holds the bound HamsterBean. inflate and bind go through DataBindingUtil with
 * R.layout.game_item_burrow. The subclass GameItemBurrowBindingImpl writes mEntity in setEntity,
 * and getEntity reads it back.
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
 * Binding for the game_item_burrow layout: its views with ids and the bindable entity.
 */
public abstract class GameItemBurrowBinding extends ViewDataBinding {
  /**
   * executeBindings in GameItemBurrowBindingImpl never writes this view, so whatever it shows is
   * set through this field or by the layout itself.
   */
  @NonNull
  public final android.widget.ImageView ivHamster;
  @Bindable
  protected com.calvafen.game.data.bean.HamsterBean mEntity;

  protected GameItemBurrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivHamster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHamster = ivHamster;
  }

  public abstract void setEntity(@Nullable com.calvafen.game.data.bean.HamsterBean entity);

  @Nullable
  public com.calvafen.game.data.bean.HamsterBean getEntity() {
    return mEntity;
  }

  @NonNull
  public static GameItemBurrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.game_item_burrow, root, attachToRoot);
  }

  public static GameItemBurrowBinding bind(@NonNull View view) {
    return (GameItemBurrowBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.game_item_burrow);
  }
}
