/*
 * Typed view holder for the webview layout. Beyond the toolbar, title, progress bar, LoadingView
 * and WebView, it exposes a reload button, a network-error panel, a refresh icon and the layouts
 * that hold them. No variables are bound, so callers work with the public fields directly. It is
 * created through the static inflate methods or by wrapping an inflated tree with bind. The
 * overloads without a component pass DataBindingUtil's default component to their deprecated
 * counterparts.
 */
package com.selvoto.homeservicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvoto.homeservicer.R;
import com.selvoto.homeservicer.view.LoadingView;

public abstract class WebviewBinding extends ViewDataBinding {
    @NonNull
    public final Button btnReload;

    /**
     * The layout's root view; WebviewBindingImpl fills this field from slot 0 of the mapped views.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFresh;

    @NonNull
    public final LinearLayout llNetError;

    @NonNull
    public final ProgressBar myProgressBar;

    @NonNull
    public final RelativeLayout relWebview;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LoadingView viewLoading;

    @NonNull
    public final WebView webView;

    /**
     * Stores the twelve views the subclass located, in parameter order; a mismatch between that
     * order and the subclass's slot order would put a view in the wrong field or fail its cast.
     */
    protected WebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnReload, LinearLayout container, ImageView ivBack, ImageView ivClose,
        ImageView ivFresh, LinearLayout llNetError, ProgressBar myProgressBar,
        RelativeLayout relWebview, Toolbar toolbar, TextView tvTitle, LoadingView viewLoading,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReload = btnReload;
        this.container = container;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivFresh = ivFresh;
        this.llNetError = llNetError;
        this.myProgressBar = myProgressBar;
        this.relWebview = relWebview;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewLoading = viewLoading;
        this.webView = webView;
    }

    @NonNull
    public static WebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root, or root only supplies
        // its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WebviewBinding>inflateInternal(inflater, R.layout.webview, root, attachToRoot, component);
    }

    @NonNull
    public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is detached and the caller
        // must add it to a hierarchy.
        return ViewDataBinding.<WebviewBinding>inflateInternal(inflater, R.layout.webview, null, false, component);
    }

    public static WebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for the view belongs to the webview layout.
        return (WebviewBinding)bind(component, view, R.layout.webview);
    }
}
