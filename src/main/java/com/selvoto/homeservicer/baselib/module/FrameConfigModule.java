/*
 * Abstract AppliesOptions base whose isManifestParsingEnabled returns true unless a subclass
 * overrides it.
 */
package com.selvoto.homeservicer.baselib.module;

import com.selvoto.homeservicer.baselib.data.AppliesOptions;

public abstract class FrameConfigModule implements AppliesOptions {

    public boolean isManifestParsingEnabled() {
        return true;
    }

}
