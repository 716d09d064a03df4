/*
 * Observer of every server call. Each parsed answer goes to onSuccees whatever its status (callers
 * test isStatus()/getCode() themselves); onFailure only gets transport, HTTP and parse errors, as
 * a readable message. Built with a context and showLoading true it shows LoadingDialog; closing it
 * on success is left to the caller. A context implementing HttpErrorInterfaces also gets the code
 * of every answer whose status is false.
 */
package com.dorreno.yy.heyuanyy.constants.baserx;

import android.app.Activity;
import android.content.Context;

import com.dorreno.yy.heyuanyy.interfaces.HttpErrorInterfaces;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

public abstract class RxObserve<T> implements Observer<T> {

    private Context rxContext;
    /**
     * Loading text; null means LoadingDialog's own default.
     */
    private String loadingMsg;
    private boolean rxShowLoading;

    public RxObserve() {
    }

    public RxObserve(Context context, boolean showLoading) {
        this.rxContext = context;
        this.rxShowLoading = showLoading;
    }

    public RxObserve(Context context, String msg, boolean showLoading) {
        this.rxContext = context;
        this.loadingMsg = msg;
        this.rxShowLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (rxShowLoading && rxContext instanceof Activity) {
            if (loadingMsg == null) {
                LoadingDialog.showDialogForLoading((Activity) rxContext);
            } else {
                LoadingDialog.showDialogForLoading((Activity) rxContext, loadingMsg, true);
            }
        }
    }

    @Override
    public void onNext(T t) {
        onSuccees(t);
        if (rxContext instanceof HttpErrorInterfaces) {
            String code = failedCode(t);
            if (code != null) {
                ((HttpErrorInterfaces) rxContext).httpError(code);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (rxShowLoading) {
            LoadingDialog.cancelDialogForLoading();
        }
        onFailure(errorMessage(e));
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccees(T t);

    protected abstract void onFailure(String message);

    /**
     * The beans share no supertype, so the envelope (isStatus, getCode) is read by name. Returns
     * null when the answer succeeded or has no envelope.
     */
    private String failedCode(T t) {
        if (t == null) {
            return null;
        }
        try {
            Method isStatus = t.getClass().getMethod("isStatus");
            if (Boolean.TRUE.equals(isStatus.invoke(t))) {
                return null;
            }
            Object code = t.getClass().getMethod("getCode").invoke(t);
            return code == null ? null : code.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private String errorMessage(Throwable e) {
        if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return "数据解析失败";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof IOException) {
            return "网络连接失败";
        }
        return "请求失败";
    }
}
