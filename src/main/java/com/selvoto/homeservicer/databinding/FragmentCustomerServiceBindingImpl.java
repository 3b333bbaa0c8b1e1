/*
 * Builds the concrete binding for fragment_customer_service by locating each id'd view in an
 * inflated tree, handing the views to the parent class's fields and tracking whether a rebind is
 * pending. The static sViewsWithIds table maps each view id to a slot in the array that
 * mapBindings fills. The constructor then casts those slots to the field types. Nothing here
 * writes to the views, so executeBindings only clears the dirty flags.
 */
package com.selvoto.homeservicer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;

public class FragmentCustomerServiceBindingImpl extends FragmentCustomerServiceBinding  {

    /**
     * Null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the tagged root view, container. These 26 entries
        // plus the root give the array size of 27 used below.
        sViewsWithIds.put(R.id.navbar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.ll_kefu, 3);
        sViewsWithIds.put(R.id.tv_customer_message, 4);
        sViewsWithIds.put(R.id.tv_customer_unread_num, 5);
        sViewsWithIds.put(R.id.ll_order_msg, 6);
        sViewsWithIds.put(R.id.tv_order_msg_title, 7);
        sViewsWithIds.put(R.id.tv_order_notify_msg_time, 8);
        sViewsWithIds.put(R.id.tv_order_notify_msg, 9);
        sViewsWithIds.put(R.id.tv_order_unread_num, 10);
        sViewsWithIds.put(R.id.ll_msg, 11);
        sViewsWithIds.put(R.id.tv_msg_title, 12);
        sViewsWithIds.put(R.id.tv_notify_msg_time, 13);
        sViewsWithIds.put(R.id.tv_notify_msg, 14);
        sViewsWithIds.put(R.id.tv_unread_num, 15);
        sViewsWithIds.put(R.id.ll_same_city_msg, 16);
        sViewsWithIds.put(R.id.tv_same_city_msg_title, 17);
        sViewsWithIds.put(R.id.tv_notify_same_city_msg_time, 18);
        sViewsWithIds.put(R.id.tv_notify_same_city_msg, 19);
        sViewsWithIds.put(R.id.tv_same_city_unread_num, 20);
        sViewsWithIds.put(R.id.iv_same_city_unread_num, 21);
        sViewsWithIds.put(R.id.ll_changdan_msg, 22);
        sViewsWithIds.put(R.id.tv_changdan_msg_title, 23);
        sViewsWithIds.put(R.id.tv_notify_changdan_msg_time, 24);
        sViewsWithIds.put(R.id.tv_notify_changdan_msg, 25);
        sViewsWithIds.put(R.id.tv_changdan_unread_num, 26);
    }

    public FragmentCustomerServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Worked example: a view with id R.id.ll_kefu lands in bindings[3], and the private
        // constructor passes bindings[3] as llKefu. The size 27 must exceed the highest slot, 26,
        // or mapBindings would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable field count. The casts follow the parent's parameter
        // order: bindings[0] becomes container, bindings[2] content, bindings[21]
        // ivSameCityUnreadNum, and so on.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (com.selvoto.homeservicer.view.NavBarView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag that mapBindings used to recognise the layout root.
        this.container.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means an update is pending. 0x1L is the single flag bit this
                // binding uses, and it replaces the all-ones value the field starts with.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use when writing
        // mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept. The argument is dropped, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable objects are registered and no field change
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole update. hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
