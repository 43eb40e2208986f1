/*
 * Stand-in for ARouter's IProvider (see Route): a service found by path, made once, then init.
 */
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
