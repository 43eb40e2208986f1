/*
 * Shows one AdRewardInfo as two lines of text: its order id in mboundView1 and its reward amount
 * in mboundView2. setEntity stores the record, sets bit 0x1 and schedules a rebind; invalidateAll
 * sets bit 0x2 instead. executeBindings takes and clears the bits under the lock, and on either
 * bit reads both getters and writes both texts together.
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

public class HomeItemRewardRecordBindingImpl extends HomeItemRewardRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public HomeItemRewardRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3: slot 0 is the root, and slots 1 and 2 are the TextViews with text
        // expressions; sViewsWithIds is null because no other view is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeItemRewardRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        if (BR.entity == variableId) {
            // A null variable is allowed and clears both texts on the next pass; an object of
            // another type makes the cast throw ClassCastException.
            setEntity((com.calvafen.base.entity.AdRewardInfo) variable);
            return true;
        }
        return false;
    }

    public void setEntity(@Nullable com.calvafen.base.entity.AdRewardInfo Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // ORed, so a setEntity before the first pass turns the constructor's 0x2 into 0x3, and
            // the texts are still written only once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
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
        com.calvafen.base.entity.AdRewardInfo entity = mEntity;
        java.lang.String entityOrderId = null;
        java.lang.String entityRewardAmount = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity, both locals stay null and both texts are set to null, so a
                // reused row does not keep an earlier record's values.
                if (entity != null) {
                    // read entity.orderId, entity.rewardAmount
                    entityOrderId = entity.getOrderId();
                    entityRewardAmount = entity.getRewardAmount();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityRewardAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
