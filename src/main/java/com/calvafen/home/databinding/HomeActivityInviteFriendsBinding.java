/*
 * Abstract binding for home_activity_invite_friends. It holds the QR code image, the poster
 * container, the download and share text views, and the InviteFriendsViewModel variable. All
 * inflate overloads reach inflateInternal with this layout's resource id and differ only in
 * parent, attach flag and component. bind resolves an existing view against the same layout id,
 * and the subclass implements setViewModel.
 */
package com.calvafen.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvafen.home.R;
import com.calvafen.home.ui.viewmodel.InviteFriendsViewModel;

public abstract class HomeActivityInviteFriendsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llPoster;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvShare;

  /**
   * Returned by getViewModel. It is assigned only by the subclass's setViewModel.
   */
  @Bindable
  protected InviteFriendsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected HomeActivityInviteFriendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivQrcode, LinearLayout llPoster, TextView tvDownload,
      TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrcode = ivQrcode;
    this.llPoster = llPoster;
    this.tvDownload = tvDownload;
    this.tvShare = tvShare;
  }

  public abstract void setViewModel(@Nullable InviteFriendsViewModel viewModel);

  @Nullable
  public InviteFriendsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. The binding still refers to the
    // layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityInviteFriendsBinding>inflateInternal(inflater, R.layout.home_activity_invite_friends, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree whose root has no parent layout params.
    return ViewDataBinding.<HomeActivityInviteFriendsBinding>inflateInternal(inflater, R.layout.home_activity_invite_friends, null, false, component);
  }

  public static HomeActivityInviteFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityInviteFriendsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A view whose root tag does not belong to this layout makes the mapper throw instead of
    // returning a binding.
    return (HomeActivityInviteFriendsBinding)bind(component, view, R.layout.home_activity_invite_friends);
  }
}
