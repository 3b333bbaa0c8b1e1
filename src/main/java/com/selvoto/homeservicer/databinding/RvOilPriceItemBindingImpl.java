/*
 * Concrete binding for the oil price row: it maps the inflated view tree into a fixed array,
 * assigns each slot to its field, and copies the city and four price strings of the bound OilPrice
 * into five text views. Changes are tracked in a dirty-flag word: setData sets bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. ViewDataBinding then calls
 * executeBindings, which clears the word under the object's lock and rewrites the texts if either
 * bit was set.
 */
package com.selvoto.homeservicer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;

public class RvOilPriceItemBindingImpl extends RvOilPriceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound text, keyed by id, with the array slot mapBindings
        // should put them in; slots 0 to 5 go to the root and the five text views whose text is
        // bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLabel92h, 6);
        sViewsWithIds.put(R.id.v1, 7);
        sViewsWithIds.put(R.id.tvLabel95h, 8);
        sViewsWithIds.put(R.id.tvLabel98h, 9);
        sViewsWithIds.put(R.id.v2, 10);
        sViewsWithIds.put(R.id.tvLabel0h, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RvOilPriceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns 12 slots, one per view the binding knows,
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RvOilPriceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameter order; for example, slot 5
        // becomes tv0h and slot 1 becomes tvCity. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags that mapBindings read to find the root and the bound text views,
        // leaving those tags empty.
        this.mboundView0.setTag(null);
        this.tv0h.setTag(null);
        this.tv92h.setTag(null);
        this.tv95h.setTag(null);
        this.tv98h.setTag(null);
        this.tvCity.setTag(null);
        // Stores this binding on the root so a later bind on the same view can return it;
        // invalidateAll then forces the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, leaving only bit 0x2, which executeBindings treats the
            // same as a data change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so this reports true until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1, the same id setData reports to notifyPropertyChanged, is handled; any other
        // id returns false without changing state.
        if (1 == variableId) {
            setData((com.selvoto.homeservicer.ui.orderHall.enity.OilPrice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.selvoto.homeservicer.ui.orderHall.enity.OilPrice Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data as changed. This lock pairs with the one in executeBindings,
            // so a flag set during a bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside an OilPrice are not seen;
        // the row refreshes only through setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and zeroes the flags in one locked step, so a setData that arrives
            // mid-bind leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataOil98Str = null;
        java.lang.String dataCity = null;
        java.lang.String dataOil92Str = null;
        java.lang.String dataOil95Str = null;
        java.lang.String dataOil0Str = null;
        com.selvoto.homeservicer.ui.orderHall.enity.OilPrice data = mData;

        // 0x3 covers both bits. After setData the flags are 0x1, and 0x1 & 0x3 is 1, so the
        // getters run; with null data every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.oil98Str
                    dataOil98Str = data.getOil98Str();
                    // read data.city
                    dataCity = data.getCity();
                    // read data.oil92Str
                    dataOil92Str = data.getOil92Str();
                    // read data.oil95Str
                    dataOil95Str = data.getOil95Str();
                    // read data.oil0Str
                    dataOil0Str = data.getOil0Str();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each of the five text views receives its string, null included when data is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv0h, dataOil0Str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv92h, dataOil92Str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv95h, dataOil95Str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv98h, dataOil98Str);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, dataCity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
