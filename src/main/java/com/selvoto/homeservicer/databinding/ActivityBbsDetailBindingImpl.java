/*
 * Wires the views of the layout carrying the ids below into the typed fields of
 * ActivityBbsDetailBinding. The public constructor has mapBindings walk the inflated tree into an
 * 11-slot array. The private constructor casts each slot, hands it to the superclass and keeps
 * slot 0, the root LinearLayout, in its own field. With no variables or observed fields, a rebind
 * only clears the dirty flag.
 */
package com.selvoto.homeservicer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;

public class ActivityBbsDetailBindingImpl extends ActivityBbsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array; slots run 1 to 10, so a new
        // id also needs the count of 11 in the constructor raised.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navbar, 1);
        sViewsWithIds.put(R.id.lv_bbs_comment, 2);
        sViewsWithIds.put(R.id.btn_add_face, 3);
        sViewsWithIds.put(R.id.et_bbs_comment_message, 4);
        sViewsWithIds.put(R.id.btn_bbs_comment_send, 5);
        sViewsWithIds.put(R.id.ll_expression, 6);
        sViewsWithIds.put(R.id.vp_expression, 7);
        sViewsWithIds.put(R.id.page0_select, 8);
        sViewsWithIds.put(R.id.page1_select, 9);
        sViewsWithIds.put(R.id.page2_select, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBbsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts the root at index 0 and each listed view at its mapped index, e.g.
        // R.id.btn_bbs_comment_send at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBbsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; the arguments follow the superclass's parameter order,
        // not slot order, so slot 3 comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ListView) bindings[2]
            , (com.selvoto.homeservicer.view.NavBarView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings reports true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
