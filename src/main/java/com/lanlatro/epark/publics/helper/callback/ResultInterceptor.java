/*
 * By default intercept returns the result unchanged and onDataLoaded does nothing; subclasses
 * override what they need.
 */
package com.lanlatro.epark.publics.helper.callback;

import com.lanlatro.epark.publics.bean.ResBaseList;

import java.util.List;

/**
 * 列表结果拦截：intercept 返回列表要显示的结果，列表更新后调用 onDataLoaded
 */
public class ResultInterceptor {

    /**
     * true 时结果由拦截器自己处理，列表不显示
     */
    public final boolean handled;

    public ResultInterceptor(boolean handled) {
        this.handled = handled;
    }

    public ResBaseList intercept(ResBaseList result) {
        return result;
    }

    /**
     * PtrListHelper passes the whole merged list here, not just the latest page.
     */
    public void onDataLoaded(List datas) {
    }
}
