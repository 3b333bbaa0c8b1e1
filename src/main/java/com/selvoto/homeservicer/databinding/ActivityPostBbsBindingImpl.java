/*
 * Fills the post layout binding. mapBindings collects the root and eighteen identified views into
 * a nineteen-slot array. The private constructor casts each slot and passes it to the superclass
 * in that class's parameter order; the root is then untagged, tied to this binding and marked
 * dirty. The dirty flag is all the state that invalidateAll, hasPendingBindings and
 * executeBindings share, and executeBindings only clears it.
 */
package com.selvoto.homeservicer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;

public class ActivityPostBbsBindingImpl extends ActivityPostBbsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the ids here, not the superclass parameter order. For
        // example, vp_expression is slot 15 but the last view argument below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navbar, 1);
        sViewsWithIds.put(R.id.mScrollView, 2);
        sViewsWithIds.put(R.id.et_bbs_post_message, 3);
        sViewsWithIds.put(R.id.gv_upload_photo, 4);
        sViewsWithIds.put(R.id.fl_video, 5);
        sViewsWithIds.put(R.id.iv_add_video, 6);
        sViewsWithIds.put(R.id.mAutoNextLineLinearLayout, 7);
        sViewsWithIds.put(R.id.ll_address, 8);
        sViewsWithIds.put(R.id.iv_address, 9);
        sViewsWithIds.put(R.id.tv_bbs_post_address, 10);
        sViewsWithIds.put(R.id.ll_bbs_rule, 11);
        sViewsWithIds.put(R.id.tv_how_to_share, 12);
        sViewsWithIds.put(R.id.btn_add_face, 13);
        sViewsWithIds.put(R.id.ll_expression, 14);
        sViewsWithIds.put(R.id.vp_expression, 15);
        sViewsWithIds.put(R.id.page0_select, 16);
        sViewsWithIds.put(R.id.page1_select, 17);
        sViewsWithIds.put(R.id.page2_select, 18);
    }

    public ActivityPostBbsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: slot 0 for the root plus slots 1 to 18 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPostBbsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, cast to LinearLayout and passed as baseLayout. Each later cast must
        // match the widget declared for that id.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.GridView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (com.selvoto.homeservicer.view.AutoNextLineLinearLayout) bindings[7]
            , (android.widget.ScrollView) bindings[2]
            , (com.selvoto.homeservicer.view.NavBarView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            );
        // baseLayout is the root, so this clears the root's plain tag before setRootTag stores the
        // binding on it.
        this.baseLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings now that the flag is set.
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
        // Every id is accepted and the value discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
