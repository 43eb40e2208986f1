/*
 * Gives typed access to the reward record item layout and its bound AdRewardInfo. No view in it is
 * reached by id, so the constructor takes none and the class exposes no view fields;
 * HomeItemRewardRecordBindingImpl holds the two texts privately. inflate and bind go through
 * DataBindingUtil with R.layout.home_item_reward_record.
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
 * Binding for one ad reward record: its order and amount, bound from the entity.
 */
public abstract class HomeItemRewardRecordBinding extends ViewDataBinding {
  /**
   * Written by setEntity in HomeItemRewardRecordBindingImpl and read there when the texts are
   * rebound.
   */
  @Bindable
  protected com.calvafen.base.entity.AdRewardInfo mEntity;

  protected HomeItemRewardRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntity(@Nullable com.calvafen.base.entity.AdRewardInfo entity);

  @Nullable
  public com.calvafen.base.entity.AdRewardInfo getEntity() {
    return mEntity;
  }

  @NonNull
  public static HomeItemRewardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.home_item_reward_record, root, attachToRoot);
  }

  public static HomeItemRewardRecordBinding bind(@NonNull View view) {
    return (HomeItemRewardRecordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_item_reward_record);
  }
}
