/*
 * Keeps the level list's RecyclerView in step with GameLevelListViewModel through a set of dirty
 * bits. setViewModel and invalidateAll set bits and schedule a rebind; executeBindings later takes
 * and clears them under the object lock and writes to rvLevel. Bit 0x1 marks a view-model change
 * and bit 0x2 a full refresh; either bit rebinds the adapter, but only 0x2 sets the grid layout
 * manager.
 */
package com.calvafen.game.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvafen.game.BR;
import com.calvafen.game.R;

public class GameActivityLevelListBindingImpl extends GameActivityLevelListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps id rv_level to slot 1 of the two-slot array from mapBindings; slot 0 is the root.
        sViewsWithIds.put(R.id.rv_level, 1);
    }

    public GameActivityLevelListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GameActivityLevelListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so a pending 0x1 is dropped; nothing is lost, since
                // 0x2 alone passes both tests in executeBindings.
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
            setViewModel((com.calvafen.game.ui.viewmodel.GameLevelListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.calvafen.game.ui.viewmodel.GameLevelListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so that changes made before the scheduled pass merge: construction leaves 0x2,
            // setViewModel makes it 0x3, and both branches then run once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock, so a setViewModel made during this pass sets bits for the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.calvafen.game.ui.viewmodel.GameLevelListViewModel viewModel = mViewModel;
        com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.DataBindingAdapter viewModelLevelListAdapter = null;
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.levelListAdapter
                    viewModelLevelListAdapter = viewModel.getLevelListAdapter();
                }
            // Runs with a null adapter when viewModel is null.
            com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.ViewAdapter.bindAdapter(this.rvLevel, viewModelLevelListAdapter);
        }
        // app:layoutManager="@{LayoutManagers.grid(5)}"
        if ((dirtyFlags & 0x2L) != 0) {
            com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.ViewAdapter.layoutManager(this.rvLevel, com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
