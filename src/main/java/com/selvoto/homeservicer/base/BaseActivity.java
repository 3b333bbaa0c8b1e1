/*
 * onCreate fixes the order: content view (bound or plain), then the view model, then the two
 * LiveData observers, then initData. Because of that order, subclasses can use
 * getViewDataBinding() and getViewModel() inside initData. The view model class is found by
 * reflection over the subclass's generic superclass chain. observeEvents and viewModelClass are
 * static helpers with package access that BaseFragment reuses. The loading dialog is created
 * lazily on its first show and is dismissed again in onDestroy.
 */
package com.selvoto.homeservicer.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.selvoto.homeservicer.baselib.base.IView;
import com.selvoto.homeservicer.util.ToastUtils;
import com.selvoto.homeservicer.view.CommonDialogLoading;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.function.Consumer;

/**
 * Screen base: binds getLayoutId(), takes VM (the first type argument) from the view model
 * factory, shows the view model's loading text and messages, then calls initData once.
 */
public abstract class BaseActivity<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends AppCompatActivity implements IView<VM> {

    private DB viewDataBinding;
    private VM viewModel;
    private CommonDialogLoading mLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a subclass overrides isBinding() to return false, viewDataBinding stays null and
        // getViewDataBinding() returns null.
        if (isBinding()) {
            viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        } else {
            setContentView(getLayoutId());
        }
        viewModel = createViewModel();
        // A null text is the view model's "hide" signal.
        observeEvents(viewModel, this, this, this::showLoadingContent, this::hideLoadingContent);
        initData(savedInstanceState);
    }

    @Override
    public boolean isBinding() {
        return true;
    }

    @Override
    public VM createViewModel() {
        // ViewModelProvider(this) scopes the instance to this activity, so the same view model
        // survives configuration changes.
        return new ViewModelProvider(this).get(viewModelClass(getClass()));
    }

    /**
     * The content text is not displayed. Any call just opens the one lazily created dialog.
     */
    public void showLoadingContent(String content) {
        if (mLoading == null) {
            mLoading = new CommonDialogLoading(this);
        }
        mLoading.show();
    }

    public void hideLoadingContent() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingContent();
        super.onDestroy();
    }

    public DB getViewDataBinding() {
        return viewDataBinding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public Context getContext() {
        return this;
    }

    /**
     * Shows the view model's loading text (null is its "hide" signal) and its messages as toasts.
     */
    static void observeEvents(BaseViewModel viewModel, LifecycleOwner owner, Context context,
            Consumer<String> showLoading, Runnable hideLoading) {
        viewModel.getLoadingEventContent().observe(owner, content -> {
            if (content != null) {
                showLoading.accept(content);
            } else {
                hideLoading.run();
            }
        });
        // Null or empty messages are dropped instead of being shown as a blank toast.
        viewModel.getMessageEvent().observe(owner, message -> {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.Companion.showToast(context, message);
            }
        });
    }

    /**
     * The first type argument given by the nearest generic superclass of cls.
     */
    @SuppressWarnings("unchecked")
    static <T> Class<T> viewModelClass(Class<?> cls) {
        Type type = cls.getGenericSuperclass();
        // Walks up while the generic superclass is not parameterized or its first argument is not
        // a Class. For LoginActivity extends BaseActivity<LoginVM, LoginBinding>, the first check
        // passes and LoginVM is returned. If no ancestor qualifies, the walk reaches Object, whose
        // superclass is null, and the next call throws a NullPointerException.
        while (!(type instanceof ParameterizedType
                && ((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class)) {
            cls = cls.getSuperclass();
            type = cls.getGenericSuperclass();
        }
        return (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
