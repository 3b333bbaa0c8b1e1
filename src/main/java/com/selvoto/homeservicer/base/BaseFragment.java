/*
 * Inflates the binding in onCreateView. onViewCreated then resolves the view model class with
 * BaseActivity.viewModelClass and wires the same observers through BaseActivity.observeEvents
 * before initData runs. showLoading and hideLoading route to the content variants. The dialog
 * reference is dropped in onDestroyView, so a recreated view builds a new dialog.
 */
package com.selvoto.homeservicer.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvoto.homeservicer.baselib.base.ILoading;
import com.selvoto.homeservicer.interfaceAll.NetStateListener;
import com.selvoto.homeservicer.view.CommonDialogLoading;

/**
 * Fragment counterpart of BaseActivity: binds getLayoutId(), takes VM from the view model factory
 * once the view exists, shows loading text and messages, then calls initData.
 */
public abstract class BaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends Fragment
        implements NetStateListener, ILoading {

    private DB viewDataBinding;
    private VM viewModel;
    private CommonDialogLoading mLoading;

    public abstract int getLayoutId();

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment. The class is the fragment subclass's first type argument.
        viewModel = new ViewModelProvider(this).get(BaseActivity.viewModelClass(getClass()));
        // Uses the view lifecycle owner and not the fragment, so a view recreated from the back
        // stack does not keep observers left over from the old view.
        BaseActivity.observeEvents(viewModel, getViewLifecycleOwner(), getContext(),
                this::showLoadingContent, this::hideLoadingContent);
        initData(savedInstanceState);
    }

    @Override
    public void showLoading() {
        // A null text still opens the dialog, because showLoadingContent ignores its text.
        showLoadingContent(null);
    }

    @Override
    public void showLoadingContent(String msg) {
        if (mLoading == null) {
            // requireActivity throws if the fragment is not attached at this point.
            mLoading = new CommonDialogLoading(requireActivity());
        }
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        hideLoadingContent();
    }

    @Override
    public void hideLoadingContent() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoadingContent();
        mLoading = null;
        super.onDestroyView();
    }

    public DB getViewDataBinding() {
        return viewDataBinding;
    }

    public VM getViewModel() {
        return viewModel;
    }
}
