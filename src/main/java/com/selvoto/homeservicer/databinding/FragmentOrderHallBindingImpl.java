/*
 * Supplies the concrete views for FragmentOrderHallBinding. It walks the inflated hierarchy once
 * with a 25-slot id table and passes each found view, cast to its declared type, into the parent
 * constructor. The layout has no variables or watched fields, so the only runtime state is a dirty
 * flag. The constructor sets that flag, a scheduled executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.selvoto.homeservicer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;

public class FragmentOrderHallBindingImpl extends FragmentOrderHallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 onward, one per id; slot 0 is taken by the root, which mapBindings fills without
        // an id.
        sViewsWithIds.put(R.id.error_internet_view, 1);
        sViewsWithIds.put(R.id.navbar, 2);
        sViewsWithIds.put(R.id.lv_leave_and_order, 3);
        sViewsWithIds.put(R.id.tv_leave, 4);
        sViewsWithIds.put(R.id.tv_order, 5);
        sViewsWithIds.put(R.id.rel_part_time, 6);
        sViewsWithIds.put(R.id.ll_address, 7);
        sViewsWithIds.put(R.id.iv_location, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.ll_bj_address, 10);
        sViewsWithIds.put(R.id.tv_bj_address, 11);
        sViewsWithIds.put(R.id.ll_spinner, 12);
        sViewsWithIds.put(R.id.tv_spinner, 13);
        sViewsWithIds.put(R.id.iv_spinner, 14);
        sViewsWithIds.put(R.id.tv_order_record, 15);
        sViewsWithIds.put(R.id.tabLayout, 16);
        sViewsWithIds.put(R.id.tv_not_permission, 17);
        sViewsWithIds.put(R.id.tv_not_odrer, 18);
        sViewsWithIds.put(R.id.scl_baojie_join, 19);
        sViewsWithIds.put(R.id.btn_join, 20);
        sViewsWithIds.put(R.id.coordinator, 21);
        sViewsWithIds.put(R.id.lv_orderhall, 22);
        sViewsWithIds.put(R.id.lv_cd_orderhall, 23);
        sViewsWithIds.put(R.id.fab, 24);
    }

    public FragmentOrderHallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots are the root plus 24 ids. The count has to grow with any id added to the table,
        // or the new index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentOrderHallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the table. For example, coordinator is put at 21, so bindings[21] is
        // cast to CoordinatorLayout, and error_internet_view at 1 is passed as a plain View.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[21]
            , (android.view.View) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[24]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.selvoto.homeservicer.view.MyListView) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (com.selvoto.homeservicer.view.MyListView) bindings[22]
            , (com.selvoto.homeservicer.view.NavBarView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ScrollView) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Removes the tag the root carried from inflation so it can hold this binding instead.
        this.container.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so a write made
            // on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to super there is nothing to observe, and false means no
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
