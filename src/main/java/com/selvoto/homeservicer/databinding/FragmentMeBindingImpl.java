/*
 * Builds the concrete binding for fragment_me. It locates each id'd view in an inflated tree,
 * passes the views to the parent class's final fields and keeps a dirty flag for pending rebinds.
 * sViewsWithIds assigns each id a slot in the array that mapBindings fills, and the constructor
 * casts those slots to the declared widget types. No binding step writes to any view, so
 * executeBindings only clears the flag.
 */
package com.selvoto.homeservicer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the tagged root ScrollView. The 32 entries plus
        // the root give the array size of 33 used below.
        sViewsWithIds.put(R.id.ll_name_avatar, 1);
        sViewsWithIds.put(R.id.iv_user_avatar, 2);
        sViewsWithIds.put(R.id.ll_me, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.iv_head_icon, 6);
        sViewsWithIds.put(R.id.tv_user_status, 7);
        sViewsWithIds.put(R.id.tv_being_single_status, 8);
        sViewsWithIds.put(R.id.ll_credit, 9);
        sViewsWithIds.put(R.id.iv_user_level, 10);
        sViewsWithIds.put(R.id.tv_user_level, 11);
        sViewsWithIds.put(R.id.tv_credit_score, 12);
        sViewsWithIds.put(R.id.ll_see_more, 13);
        sViewsWithIds.put(R.id.int_apply_order, 14);
        sViewsWithIds.put(R.id.int_servicing, 15);
        sViewsWithIds.put(R.id.int_waiting_acceptance, 16);
        sViewsWithIds.put(R.id.ll_balance, 17);
        sViewsWithIds.put(R.id.iv_balance_icon, 18);
        sViewsWithIds.put(R.id.tv_balance_title, 19);
        sViewsWithIds.put(R.id.tv_balance, 20);
        sViewsWithIds.put(R.id.iv_head_icon_yue, 21);
        // These ids are keyed by their own resource names, which do not always match the field
        // names. For example, R.id.navApply_order at slot 25 feeds the field navApplyOrder.
        sViewsWithIds.put(R.id.navTuiguang, 22);
        sViewsWithIds.put(R.id.navLeave, 23);
        sViewsWithIds.put(R.id.navBanggui, 24);
        sViewsWithIds.put(R.id.navApply_order, 25);
        sViewsWithIds.put(R.id.navSameCitySister, 26);
        sViewsWithIds.put(R.id.navExperienceOrder, 27);
        sViewsWithIds.put(R.id.ll_jz, 28);
        sViewsWithIds.put(R.id.tv_jz_name, 29);
        sViewsWithIds.put(R.id.navJiazhengLogin, 30);
        sViewsWithIds.put(R.id.navSetting, 31);
        sViewsWithIds.put(R.id.ll_logout, 32);
    }

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Worked example: the view with id R.id.tv_balance lands in bindings[20], which the
        // private constructor passes as tvBalance. The size 33 must exceed the highest slot, 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Each cast must match both the view type in the
        // layout and the parent's parameter order; for example, bindings[1] must be a
        // RelativeLayout to become llNameAvatar.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[0]
            , (com.selvoto.homeservicer.view.ImageAndTextView) bindings[14]
            , (com.selvoto.homeservicer.view.ImageAndTextView) bindings[15]
            , (com.selvoto.homeservicer.view.ImageAndTextView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (com.selvoto.homeservicer.view.NavigationSettingView) bindings[25]
            , (com.selvoto.homeservicer.view.NavigationSettingView) bindings[24]
            , (com.selvoto.homeservicer.view.NavigationSettingView) bindings[27]
            , (com.selvoto.homeservicer.view.NavigationSettingView) bindings[30]
            , (com.selvoto.homeservicer.view.NavigationSettingView) bindings[23]
            , (com.selvoto.homeservicer.view.NavigationSettingView) bindings[26]
            , (com.selvoto.homeservicer.view.NavigationSettingView) bindings[31]
            , (com.selvoto.homeservicer.view.NavigationSettingView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Removes the tag that mapBindings used to recognise the layout root.
        this.container.setTag(null);
        // Attaches this binding to the root so that DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit this binding uses; any
                // nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as every other write to mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored. The value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the entire update. It makes hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
