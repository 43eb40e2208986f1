/*
 * Wires the settings screen's three text rows to SettingViewModel click actions. setViewModel
 * stores the model, sets bit 0x1 and schedules a rebind. executeBindings then gives mboundView1,
 * mboundView2 and mboundView3 listeners that call the model's privacy-policy, version-check and
 * invite-friends actions. No view is looked up by id; all four views come from the array that
 * mapBindings fills, in slot order.
 */
package com.calvafen.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.home.BR;
import com.calvafen.home.R;

public class HomeActivitySettingBindingImpl extends HomeActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is kept only for its id: slots 1 to 3 are views with click
     * expressions, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public HomeActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4: slot 0 is the root and slots 1 to 3 are the three clickable TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((com.calvafen.home.ui.viewmodel.SettingViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.calvafen.home.ui.viewmodel.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Captured as final, so each lambda keeps the model that was current at bind time; a later
        // setViewModel replaces the listeners on the next pass.
        final com.calvafen.home.ui.viewmodel.SettingViewModel viewModel = mViewModel;
        // android:onClick="@{() -> viewModel.xxxOnClick.invoke()}"
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model removes the listeners instead of leaving ones tied to an old model.
            // With a model, the getter runs on each click, so the action used is the one current
            // at click time.
            this.mboundView1.setOnClickListener(viewModel == null ? null : v -> viewModel.getPrivacyPolicyOnClick().invoke());
            this.mboundView2.setOnClickListener(viewModel == null ? null : v -> viewModel.getCheckVersionOnClick().invoke());
            this.mboundView3.setOnClickListener(viewModel == null ? null : v -> viewModel.getInviteFriendsOnClick().invoke());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
