/*
 * Builds the concrete binding from an inflated view tree. The id table gives slots 1 to 8 to
 * navbar and the seven setting rows, and slot 0 takes the LinearLayout root. mapBindings fills a
 * nine-slot array that the private constructor casts and hands to the superclass. State is one
 * dirty-flag long guarded by synchronized(this): invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and with no variables bound that is all a binding pass does.
 */
package com.selvoto.homeservicer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navbar, 1);
        sViewsWithIds.put(R.id.navUserUrl, 2);
        sViewsWithIds.put(R.id.navScUrl, 3);
        sViewsWithIds.put(R.id.navUpdate, 4);
        sViewsWithIds.put(R.id.navContact, 5);
        sViewsWithIds.put(R.id.navSendError, 6);
        sViewsWithIds.put(R.id.navVoicePlaySwitch, 7);
        sViewsWithIds.put(R.id.navClearCache, 8);
    }
    /**
     * Root view from slot 0, held here because the parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight table ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. navClearCache, the first argument, is slot 8,
        // while navbar, slot 1, is passed last. Changing the table without the matching casts
        // would bind a row to the wrong field with no error, since seven arguments share a type.
        super(bindingComponent, root, 0
            , (com.selvoto.homeservicer.view.NavigationSettingView) bindings[8]
            , (com.selvoto.homeservicer.view.NavigationSettingView) bindings[5]
            , (com.selvoto.homeservicer.view.NavigationSettingView) bindings[3]
            , (com.selvoto.homeservicer.view.NavigationSettingView) bindings[6]
            , (com.selvoto.homeservicer.view.NavigationSettingView) bindings[4]
            , (com.selvoto.homeservicer.view.NavigationSettingView) bindings[2]
            , (com.selvoto.homeservicer.view.NavigationSettingView) bindings[7]
            , (com.selvoto.homeservicer.view.NavBarView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass by marking the binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking keeps this write consistent with the reads and the clear done under the same
        // monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until a binding pass runs, because the constructor calls
        // invalidateAll.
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
        // With a local field count of 0, no observable is ever registered, so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag to 0 is the whole pass; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
