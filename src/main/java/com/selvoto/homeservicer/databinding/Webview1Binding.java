/*
 * Holds final references to the views of the webview1 layout: back and close icons, a progress
 * bar, a toolbar, a title text view, a LoadingView and a WebView. It declares no bound variables,
 * so it serves purely as a typed view lookup. Instances come from the static inflate methods,
 * which inflate the layout, or from bind, which wraps an existing view tree. The overloads without
 * a component forward to their deprecated versions with DataBindingUtil's default component.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.view.LoadingView;

public abstract class Webview1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ProgressBar myProgressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LoadingView viewLoading;

    @NonNull
    public final WebView webView;

    /**
     * Stores the views the concrete subclass located; the parameter order decides which located
     * view becomes which field.
     */
    protected Webview1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack, ImageView ivClose, ProgressBar myProgressBar, Toolbar toolbar,
        TextView tvTitle, LoadingView viewLoading, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.myProgressBar = myProgressBar;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewLoading = viewLoading;
        this.webView = webView;
    }

    @NonNull
    public static Webview1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root, or root only lends its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Webview1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Webview1Binding>inflateInternal(inflater, R.layout.webview1, root, attachToRoot, component);
    }

    @NonNull
    public static Webview1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Webview1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attaching, the caller must place the returned root view in a
        // hierarchy.
        return ViewDataBinding.<Webview1Binding>inflateInternal(inflater, R.layout.webview1, null, false, component);
    }

    public static Webview1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Webview1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this view belongs to the webview1 layout.
        return (Webview1Binding)bind(component, view, R.layout.webview1);
    }
}
