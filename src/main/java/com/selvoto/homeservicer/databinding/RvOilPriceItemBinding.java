/*
 * Typed view holder for the rv_oil_price_item layout. It keeps final references to the layout's
 * text views and two plain views, and carries one bindable OilPrice variable that a concrete
 * subclass must push into the views through setData. Callers get an instance by inflating the
 * layout through a static inflate method, or by wrapping an already inflated view with bind. Each
 * overload without a component argument forwards to its deprecated twin, passing DataBindingUtil's
 * default component.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.ui.orderHall.enity.OilPrice;

public abstract class RvOilPriceItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv0h;

    @NonNull
    public final TextView tv92h;

    @NonNull
    public final TextView tv95h;

    @NonNull
    public final TextView tv98h;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvLabel0h;

    @NonNull
    public final TextView tvLabel92h;

    @NonNull
    public final TextView tvLabel95h;

    @NonNull
    public final TextView tvLabel98h;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    /**
     * The bound OilPrice, read back as is by getData; it stays null until a subclass stores a
     * value in setData.
     */
    @Bindable
    protected OilPrice mData;

    /**
     * Receives the views the subclass has already located and stores them in parameter order;
     * _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    protected RvOilPriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tv0h, TextView tv92h, TextView tv95h, TextView tv98h, TextView tvCity,
        TextView tvLabel0h, TextView tvLabel92h, TextView tvLabel95h, TextView tvLabel98h, View v1,
        View v2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv0h = tv0h;
        this.tv92h = tv92h;
        this.tv95h = tv95h;
        this.tv98h = tv98h;
        this.tvCity = tvCity;
        this.tvLabel0h = tvLabel0h;
        this.tvLabel92h = tvLabel92h;
        this.tvLabel95h = tvLabel95h;
        this.tvLabel98h = tvLabel98h;
        this.v1 = v1;
        this.v2 = v2;
    }

    /**
     * Abstract so the implementation can record the value and schedule the views to be refreshed;
     * null is accepted.
     */
    public abstract void setData(@Nullable OilPrice data);

    @Nullable
    public OilPrice getData() {
        return mData;
    }

    @NonNull
    public static RvOilPriceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the caller must add the
        // returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvOilPriceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RvOilPriceItemBinding>inflateInternal(inflater, R.layout.rv_oil_price_item, root, attachToRoot, component);
    }

    @NonNull
    public static RvOilPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvOilPriceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the root view comes back detached and without parent
        // layout parameters.
        return ViewDataBinding.<RvOilPriceItemBinding>inflateInternal(inflater, R.layout.rv_oil_price_item, null, false, component);
    }

    public static RvOilPriceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvOilPriceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this view belongs to the rv_oil_price_item
        // layout.
        return (RvOilPriceItemBinding)bind(component, view, R.layout.rv_oil_price_item);
    }
}
