/*
 * Binds a HomeViewModel to the home screen. The strength text follows the view model's gameInfo
 * LiveData and the GameInfo value inside it, and each of the seven buttons calls the matching
 * click function on the view model. Two observables are registered, slot 0 for the LiveData and
 * slot 1 for the GameInfo it holds, so either a new value or a strength change inside the value
 * reaches onFieldChange and sets a dirty bit. executeBindings takes the bits under the lock and
 * updates the text and the listeners whose bits are set.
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

public class GameActivityHomeBindingImpl extends GameActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_strength, 1);
        sViewsWithIds.put(R.id.btn_level_mode, 2);
        sViewsWithIds.put(R.id.btn_random, 3);
        sViewsWithIds.put(R.id.btn_add_strength, 4);
        sViewsWithIds.put(R.id.btn_share, 5);
        sViewsWithIds.put(R.id.btn_help, 6);
        sViewsWithIds.put(R.id.btn_setting, 7);
        sViewsWithIds.put(R.id.btn_exit, 8);
    }

    public GameActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight id views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GameActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the gameInfo LiveData and the GameInfo object it currently holds.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The first bind is scheduled through invalidateAll rather than run here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is the full-invalidation bit. Both blocks in executeBindings include
                // it (masks 0xf and 0xc), so everything rebinds.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.calvafen.game.ui.viewmodel.HomeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.calvafen.game.ui.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) is in both masks, so a new view model re-reads gameInfo and rebuilds all
            // seven listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData and reacts only to BR._all, which is how a new GameInfo set on it
        // arrives.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // the GameInfo itself: any change, or its strength
                if (fieldId == BR._all || fieldId == BR.strength) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during the pass sets new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.calvafen.game.ui.viewmodel.HomeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.calvafen.base.entity.GameInfo> viewModelGameInfo = null;
        com.calvafen.base.entity.GameInfo viewModelGameInfoGetValue = null;
        java.lang.String strength = null;

        // Any of the four bits reruns the strength block. With no view model, no LiveData or no
        // value, strength stays null and the text is set to null.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.gameInfo
                    viewModelGameInfo = viewModel.getGameInfo();
                }
                // Registration follows the current objects, so when the view model or its LiveData
                // is replaced, the previous LiveData stops being observed.
                updateLiveDataRegistration(0, viewModelGameInfo);
                if (viewModelGameInfo != null) {
                    viewModelGameInfoGetValue = viewModelGameInfo.getValue();
                }
                // Registering the value itself lets slot 1 hear strength changes. When the
                // LiveData gets a new GameInfo, the old one is no longer observed.
                updateRegistration(1, viewModelGameInfoGetValue);
                if (viewModelGameInfoGetValue != null) {
                    // read String.valueOf(viewModel.gameInfo.getValue().strength)
                    strength = java.lang.String.valueOf(viewModelGameInfoGetValue.getStrength());
                }
            // For example, a strength of 5 is shown as the text "5".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStrength, strength);
        }
        // android:onClick="@{() -> viewModel.xxxOnClick.invoke()}"
        if ((dirtyFlags & 0xcL) != 0) {
            // Each listener reads the click function from the view model at tap time. With no view
            // model, all seven buttons get a null listener.
            this.btnLevelMode.setOnClickListener(viewModel == null ? null : v -> viewModel.getLevelModeOnClick().invoke());
            this.btnRandom.setOnClickListener(viewModel == null ? null : v -> viewModel.getRandomOnClick().invoke());
            this.btnAddStrength.setOnClickListener(viewModel == null ? null : v -> viewModel.getAddStrengthOnClick().invoke());
            this.btnShare.setOnClickListener(viewModel == null ? null : v -> viewModel.getShareOnClick().invoke());
            this.btnHelp.setOnClickListener(viewModel == null ? null : v -> viewModel.getHelpOnClick().invoke());
            this.btnSetting.setOnClickListener(viewModel == null ? null : v -> viewModel.getSettingOnClick().invoke());
            this.btnExit.setOnClickListener(viewModel == null ? null : v -> viewModel.getExitOnClick().invoke());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.gameInfo
        flag 1 (0x2L): viewModel.gameInfo.getValue()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
