/*
 * Screen contract: layout id, binding flag, data setup from saved state, and view model creation.
 */
package com.selvoto.homeservicer.baselib.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

/*
提供View（Activity、Fragment）的基础属性接口
 */

public interface IView<VM extends ViewModel> {
    int getLayoutId();

    boolean isBinding();

    void initData(Bundle savedInstanceState);

    VM createViewModel();

}
