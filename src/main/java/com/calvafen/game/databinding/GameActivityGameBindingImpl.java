/*
 * Binds a GameViewModel to the game screen. Three text views show the level, the score against its
 * target and the remaining time from the view model's LiveData, and the burrow RecyclerView gets
 * the view model's adapter and a five-column grid. Changes are tracked as bits in mDirtyFlags:
 * onFieldChange and setViewModel set bits, and executeBindings takes and clears them under the
 * lock, then updates only the views whose bits are set. The four LiveData are registered as local
 * fields 0 to 3, so their changes come back through onFieldChange.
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

public class GameActivityGameBindingImpl extends GameActivityGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why
     * mapBindings is asked for five slots for four views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_level, 1);
        sViewsWithIds.put(R.id.tv_score, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.rv_burrow, 4);
    }

    public GameActivityGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GameActivityGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local fields to observe, one for each LiveData: currentLevel,
        // levelProgress, levelTargetScore and downcount.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Links the root view to this binding so that DataBindingUtil can find the binding from
        // the view.
        setRootTag(root);
        // The first bind happens through invalidateAll, which schedules it rather than running it
        // here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 5 (0x20) is set. Every block in executeBindings tests it (masks 0x31,
                // 0x36, 0x38, 0x30 and 0x20), so a full invalidation reruns all five blocks.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.calvafen.game.ui.viewmodel.GameViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.calvafen.game.ui.viewmodel.GameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 (0x10) is in masks 0x31, 0x36, 0x38 and 0x30, so a new view model reruns every
            // block except the layout-manager one.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property id other than BR._all is ignored here.
        if (fieldId != BR._all) {
            return false;
        }
        // localFieldId is the registration slot used in executeBindings: 0 currentLevel, 1
        // levelProgress, 2 levelTargetScore, 3 downcount. Slot n sets bit 1<<n, so a downcount
        // change sets 0x8 and reruns only the 0x38 block.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            case 3 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one synchronized step. A change that arrives
        // mid-bind sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model all five locals stay null, and the text blocks then format 0 through
        // safeUnbox.
        com.calvafen.game.ui.viewmodel.GameViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> currentLevel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> levelProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> levelTargetScore = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> downcount = null;
        com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.DataBindingAdapter viewModelBurrowListAdapter = null;
        if (viewModel != null) {
            currentLevel = viewModel.getCurrentLevel();
            levelProgress = viewModel.getLevelProgress();
            levelTargetScore = viewModel.getLevelTargetScore();
            downcount = viewModel.getDowncount();
            viewModelBurrowListAdapter = viewModel.getBurrowListAdapter();
        }
        // android:text="@{@string/game_level_format(viewModel.currentLevel)}"
        if ((dirtyFlags & 0x31L) != 0) {
            // Slot 0 now observes the current currentLevel LiveData and stops observing any
            // previous one. If currentLevel holds 3, the text is game_level_format formatted with
            // 3; a null value shows as 0.
            updateLiveDataRegistration(0, currentLevel);
            int level = safeUnbox(currentLevel == null ? null : currentLevel.getValue());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, this.tvLevel.getResources().getString(R.string.game_level_format, level));
        }
        // android:text="@{@string/game_score_format(viewModel.levelProgress, viewModel.levelTargetScore)}"
        if ((dirtyFlags & 0x36L) != 0) {
            // Progress and target share one text, so a change to either (bit 1 or bit 2) reformats
            // both; for example, progress 40 and target 100 format as game_score_format(40, 100).
            updateLiveDataRegistration(1, levelProgress);
            updateLiveDataRegistration(2, levelTargetScore);
            int progress = safeUnbox(levelProgress == null ? null : levelProgress.getValue());
            int target = safeUnbox(levelTargetScore == null ? null : levelTargetScore.getValue());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, this.tvScore.getResources().getString(R.string.game_score_format, progress, target));
        }
        // android:text="@{@string/game_time_format(viewModel.downcount)}"
        if ((dirtyFlags & 0x38L) != 0) {
            // downcount holds a Long, so the format receives a long; a missing value shows as 0.
            updateLiveDataRegistration(3, downcount);
            long seconds = safeUnbox(downcount == null ? null : downcount.getValue());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, this.tvTime.getResources().getString(R.string.game_time_format, seconds));
        }
        // The adapter is read from the view model itself, not from a LiveData, so it is rebound
        // only on a new view model or a full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {
            com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.ViewAdapter.bindAdapter(this.rvBurrow, viewModelBurrowListAdapter);
        }
        // app:layoutManager="@{LayoutManagers.grid(5)}": 25 burrows, five by five
        if ((dirtyFlags & 0x20L) != 0) {
            // Bit 0x20 is set only by invalidateAll, so a new grid manager is made at the first
            // bind and after later full invalidations, not when the view model changes.
            com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.ViewAdapter.layoutManager(this.rvBurrow, com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.LayoutManagers.grid(5));
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.currentLevel
        flag 1 (0x2L): viewModel.levelProgress
        flag 2 (0x4L): viewModel.levelTargetScore
        flag 3 (0x8L): viewModel.downcount
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
