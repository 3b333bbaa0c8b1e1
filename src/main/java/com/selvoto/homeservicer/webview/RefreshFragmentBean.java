/*
 * Holds one tab-type number, set by the constructor or setter and read back unchanged.
 */
package com.selvoto.homeservicer.webview;

public class RefreshFragmentBean {
    public RefreshFragmentBean(int i) {
       setTabType(i);
    }

    private int tabType;

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
