/*
 * Implements the pagination binding by tracking changed inputs in a bitmask and applying only the
 * affected view adapters. Setters and LiveData change callbacks OR bits into mDirtyFlags under a
 * lock and then request a rebind. executeBindings copies the mask and clears it, reads the view
 * model's LiveData values, adapter and callbacks, then pushes them to the state view, recycler and
 * refresh layout. The view model's two LiveData objects are registered as observed local fields 0
 * and 1, so their updates come back in through onFieldChange.
 */
package com.calvafen.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvafen.base.BR;

public class BaseViewPaginationBindingImpl extends BaseViewPaginationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BaseViewPaginationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into an array, indexed as the constructor casts them: 0
        // root LinearLayout, 1 MultiStateView, 2 SmartRefreshLayout, 3 RecyclerView. Both lookup
        // tables are null because nothing is included or found by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BaseViewPaginationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: viewState LiveData at index 0 and
        // smartRefreshState at index 1.
        super(bindingComponent, root, 2
            , (com.calvafen.mvvmlazy.widget.MultiStateView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is reset to null once the view has been captured in a field.
        this.mboundView0.setTag(null);
        this.multiStateView.setTag(null);
        this.recyclerLiveOther.setTag(null);
        this.smartRefreshLayout.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask tested in executeBindings (0x61, 0x62, 0x60,
                // 0x44, 0x50, 0x48), so a full invalidation reruns every adapter. This also
                // replaces the all-ones starting value of mDirtyFlags during construction.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.layoutManagerFactory == variableId) {
            setLayoutManagerFactory((com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.LayoutManagers.LayoutManagerFactory) variable);
        }
        else if (BR.enableRefresh == variableId) {
            setEnableRefresh((Boolean) variable);
        }
        else if (BR.lineManagerFactory == variableId) {
            setLineManagerFactory((com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.LineManagers.LineManagerFactory) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.calvafen.base.ui.viewModel.BasePaginationViewModel) variable);
        }
        else {
            // Unknown ids are reported as not set, so a caller can tell that the variable isn't
            // part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoutManagerFactory(@Nullable com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.LayoutManagers.LayoutManagerFactory LayoutManagerFactory) {
        this.mLayoutManagerFactory = LayoutManagerFactory;
        synchronized(this) {
            // The field is stored before the dirty bit is set. The pass then reads the new value,
            // and the rebind is only scheduled, not run here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.layoutManagerFactory);
        super.requestRebind();
    }
    @Override
    public void setEnableRefresh(@Nullable Boolean EnableRefresh) {
        this.mEnableRefresh = EnableRefresh;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enableRefresh);
        super.requestRebind();
    }
    @Override
    public void setLineManagerFactory(@Nullable com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.LineManagers.LineManagerFactory LineManagerFactory) {
        this.mLineManagerFactory = LineManagerFactory;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.lineManagerFactory);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.calvafen.base.ui.viewModel.BasePaginationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 lies in masks 0x61, 0x62 and 0x60. A new view model therefore refreshes
            // both LiveData registrations and rereads the adapter and callbacks.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration. A true result tells
        // the base class that the binding is now dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.MutableLiveData<com.calvafen.mvvmlazy.widget.MultiStateView.ViewState>) object, fieldId);
            case 1 :
                return onChangeViewModelSmartRefreshState((androidx.lifecycle.MutableLiveData<com.calvafen.mvvmlazy.binding.viewadapter.swiperefresh.SmartRefreshState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(androidx.lifecycle.MutableLiveData<com.calvafen.mvvmlazy.widget.MultiStateView.ViewState> ViewModelViewState, int fieldId) {
        // Only a whole-object change counts here. Any other fieldId is ignored and reported as no
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmartRefreshState(androidx.lifecycle.MutableLiveData<com.calvafen.mvvmlazy.binding.viewadapter.swiperefresh.SmartRefreshState> ViewModelSmartRefreshState, int fieldId) {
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
            // The mask is copied and cleared under one lock. A change that arrives during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.LayoutManagers.LayoutManagerFactory layoutManagerFactory = mLayoutManagerFactory;
        java.lang.Boolean enableRefresh = mEnableRefresh;
        com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.LineManagers.LineManagerFactory lineManagerFactory = mLineManagerFactory;
        com.calvafen.base.ui.viewModel.BasePaginationViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.calvafen.mvvmlazy.binding.viewadapter.swiperefresh.SmartRefreshState> viewModelSmartRefreshState = null;
        BaseQuickAdapter viewModelMAdapter = null;
        kotlin.jvm.functions.Function0 viewModelLoadMore = null;
        androidx.lifecycle.MutableLiveData<com.calvafen.mvvmlazy.widget.MultiStateView.ViewState> viewModelViewState = null;
        com.calvafen.mvvmlazy.widget.MultiStateView.ViewState viewModelViewStateGetValue = null;
        kotlin.jvm.functions.Function0 viewModelReTryLoadAsDynamicReTryLoad = null;
        com.calvafen.mvvmlazy.binding.viewadapter.swiperefresh.SmartRefreshState viewModelSmartRefreshStateGetValue = null;

        // 0x61 is viewState (0x1), viewModel (0x20) and full (0x40). For example, if only the
        // viewState value changes, only 0x1 is set. This block and its apply block then run, while
        // the 0x60 blocks are skipped.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // The registration runs even when the LiveData is null, so the observer moves off
                // any previous view model's LiveData.
                updateLiveDataRegistration(0, viewModelViewState);


                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }
        }
        // 0x62 covers a smartRefreshState update, a new view model or a full invalidation.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.smartRefreshState
                    viewModelSmartRefreshState = viewModel.getSmartRefreshState();
                }
                updateLiveDataRegistration(1, viewModelSmartRefreshState);


                if (viewModelSmartRefreshState != null) {
                    // read viewModel.smartRefreshState.getValue()
                    viewModelSmartRefreshStateGetValue = viewModelSmartRefreshState.getValue();
                }
        }
        // 0x60 has no LiveData bit. Adapter, retry and load-more are read only when the view model
        // is replaced or everything is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mAdapter
                    viewModelMAdapter = viewModel.getMAdapter();
                    // read viewModel.reTryLoad
                    viewModelReTryLoadAsDynamicReTryLoad = viewModel.getReTryLoad();
                    // read viewModel.loadMore
                    viewModelLoadMore = viewModel.getLoadMore();
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The value is null when the view model, its LiveData or the LiveData's value is
            // absent.
            com.calvafen.mvvmlazy.binding.viewadapter.multistateview.ViewAdapter.bindViewState(this.multiStateView, viewModelViewStateGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.calvafen.mvvmlazy.binding.viewadapter.multistateview.ViewAdapter.retryClick(this.multiStateView, viewModelReTryLoadAsDynamicReTryLoad);
            com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.ViewAdapter.bindAdapter(this.recyclerLiveOther, viewModelMAdapter);
            // The same retry callback serves both the state view's retry click and
            // pull-to-refresh.
            com.calvafen.mvvmlazy.binding.viewadapter.swiperefresh.ViewAdapter.onRefreshCommand(this.smartRefreshLayout, viewModelReTryLoadAsDynamicReTryLoad);
            com.calvafen.mvvmlazy.binding.viewadapter.swiperefresh.ViewAdapter.onLoadMoreCommand(this.smartRefreshLayout, viewModelLoadMore, true);
        }
        // 0x44 is layoutManagerFactory or full invalidation.
        if ((dirtyFlags & 0x44L) != 0) {

            com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.ViewAdapter.layoutManager(this.recyclerLiveOther, layoutManagerFactory);
        }
        // 0x50 is lineManagerFactory or full invalidation.
        if ((dirtyFlags & 0x50L) != 0) {
            com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.ViewAdapter.lineManager(this.recyclerLiveOther, lineManagerFactory);
        }
        // 0x48 is enableRefresh or full invalidation.
        if ((dirtyFlags & 0x48L) != 0) {

            com.calvafen.mvvmlazy.binding.viewadapter.swiperefresh.ViewAdapter.setEnableRefresh(this.smartRefreshLayout, enableRefresh);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The refresh state may be null for the same reasons as the view state above.
            com.calvafen.mvvmlazy.binding.viewadapter.swiperefresh.ViewAdapter.smartRefreshState(this.smartRefreshLayout, viewModelSmartRefreshStateGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel.smartRefreshState
        flag 2 (0x4L): layoutManagerFactory
        flag 3 (0x8L): enableRefresh
        flag 4 (0x10L): lineManagerFactory
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
