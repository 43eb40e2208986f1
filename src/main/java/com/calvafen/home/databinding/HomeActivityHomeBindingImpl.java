/*
 * Concrete binding for home_activity_home that shows the view model's today and total ad rewards
 * as text. The constructor maps the view tree into eight slots, passes the typed views to the
 * parent and invalidates everything to schedule a first bind. A change to the view model or either
 * reward LiveData sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under the lock, re-registers the LiveData observers and updates only the text
 * views whose bits are set.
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

public class HomeActivityHomeBindingImpl extends HomeActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indices of the bindings array. Slots 0–2 are not listed: they hold the root
     * and the two reward text views, which receive bound text.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_reward_video, 4);
        sViewsWithIds.put(R.id.btn_interstitial, 5);
        sViewsWithIds.put(R.id.btn_splash, 6);
        sViewsWithIds.put(R.id.btn_banner, 7);
    }

    public HomeActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, indices 0–7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracks 2 observable fields: index 0 is todayAdReward and index 1 is totalAdReward, the
        // same numbering onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the mapped views. setRootTag then associates the root view with this
        // binding.
        this.splashContainer.setTag(null);
        this.tvTodayReward.setTag(null);
        this.tvTotalReward.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the catch-all bit. It is part of both masks 0xd and 0xe, so a
                // full invalidate refreshes both text views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.calvafen.home.ui.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 2 (0x4) is in both masks. A new view model, or null, therefore rebinds both texts and
     * moves the LiveData observers to the new model's fields.
     */
    public void setViewModel(@Nullable com.calvafen.home.ui.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTodayAdReward((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalAdReward((androidx.lifecycle.MutableLiveData<java.lang.Double>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTodayAdReward(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelTodayAdReward, int fieldId) {
        // Only BR._all counts as a change of this LiveData. Any other field id returns false and
        // sets no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalAdReward(androidx.lifecycle.MutableLiveData<java.lang.Double> ViewModelTotalAdReward, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelTodayAdReward = null;
        androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelTotalAdReward = null;
        java.lang.Double viewModelTodayAdRewardgetValue = null;
        java.lang.Double viewModelTotalAdRewardgetValue = null;
        // Read once into a local so the whole pass works on one view model, even if setViewModel
        // runs meanwhile.
        com.calvafen.home.ui.viewmodel.HomeViewModel viewModel = mViewModel;
        java.lang.String stringValueOfViewModelTodayAdRewardgetValue = null;
        java.lang.String viewModelTotalAdRewardgetValueToString = null;
        java.lang.String stringValueOfViewModelTotalAdRewardgetValue = null;
        java.lang.String viewModelTodayAdRewardgetValueToString = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers flags 0, 2 and 3: the today reward, the view model and a full
                // invalidate. Example: a change to totalAdReward alone gives 0x2, which misses
                // this mask and only matches 0xe.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.todayAdReward
                            viewModelTodayAdReward = viewModel.getTodayAdReward();
                        }
                        // Called even when the LiveData is null, which replaces any earlier
                        // registration in slot 0.
                        updateLiveDataRegistration(0, viewModelTodayAdReward);

                        if (viewModelTodayAdReward != null) {
                            // read viewModel.todayAdReward.getValue()
                            viewModelTodayAdRewardgetValue = viewModelTodayAdReward.getValue();
                        }

                        // read String.valueOf(viewModel.todayAdReward.getValue())
                        stringValueOfViewModelTodayAdRewardgetValue = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelTodayAdRewardgetValue));
                        // read String.valueOf(viewModel.todayAdReward.getValue()).toString()
                        viewModelTodayAdRewardgetValueToString = stringValueOfViewModelTodayAdRewardgetValue.toString();
                }
                // 0xe covers flags 1, 2 and 3: the total reward, the view model and a full
                // invalidate.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.totalAdReward
                            viewModelTotalAdReward = viewModel.getTotalAdReward();
                        }
                        updateLiveDataRegistration(1, viewModelTotalAdReward);

                        if (viewModelTotalAdReward != null) {
                            // read viewModel.totalAdReward.getValue()
                            viewModelTotalAdRewardgetValue = viewModelTotalAdReward.getValue();
                        }

                        // read String.valueOf(viewModel.totalAdReward.getValue())
                        stringValueOfViewModelTotalAdRewardgetValue = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalAdRewardgetValue));
                        // read String.valueOf(viewModel.totalAdReward.getValue()).toString()
                        viewModelTotalAdRewardgetValueToString = stringValueOfViewModelTotalAdRewardgetValue.toString();
                }
        }
        // The same mask guards the text update as the value calculation, so a view changes only
        // when its value was recomputed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTodayReward, viewModelTodayAdRewardgetValueToString);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalReward, viewModelTotalAdRewardgetValueToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.todayAdReward
        flag 1 (0x2L): viewModel.totalAdReward
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
