/*
 * Binds the splash layout to SplashViewModel without any view expressions. setViewModel stores the
 * model, sets bit 0x1, raises BR.viewModel and schedules a rebind; invalidateAll sets bit 0x2.
 * executeBindings only takes and clears those bits, which brings hasPendingBindings back to false.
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

public class HomeActivitySplashBindingImpl extends HomeActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps id splash_container to slot 1 of the two-slot array from mapBindings; the cast in
        // the private constructor expects a FrameLayout there.
        sViewsWithIds.put(R.id.splash_container, 1);
    }

    public HomeActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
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
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.calvafen.home.ui.viewmodel.SplashViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.calvafen.home.ui.viewmodel.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raised even though no expression reads viewModel, so listeners on this binding's
        // BR.viewModel property still learn of the change.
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
            // Cleared under the lock, so a setViewModel made during the pass schedules another
            // pass rather than being lost.
            mDirtyFlags = 0;
        }
        // no expressions: the view model takes the container from the screen
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
