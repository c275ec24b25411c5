package com.example.skn.framework.http;

import com.example.skn.framework.R;
import com.example.skn.framework.base.BaseApplication;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Server addresses (from the settings in res/values/settings.xml) and the unwrapping of server
 * answers.
 */
public class Api {
    /**
     * Code a RequestCallBack receives when the server could not be reached or its answer could
     * not be read.
     */
    public static final String NET_ERROR_CODE = "-1";

    /**
     * The API server, without a trailing slash (e.g. "http://127.0.0.1:8080").
     */
    public static String getBaseUrl() {
        return readSetting(R.string.api_base_url);
    }

    /**
     * The host of the share and web pages, without a trailing slash.
     */
    public static String getShareUrl() {
        return readSetting(R.string.share_base_url);
    }

    /**
     * Turns an Observable of BaseEntity&lt;T&gt; into an Observable of T: a success answer
     * emits its data (which may be null), any other code fails with that code and message.
     * The request runs on the io scheduler and its result arrives on the main thread. T is the
     * type of the data the caller expects; the transformer is raw so that callers may name
     * either the data type or the envelope type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> Observable.Transformer handlerResult() {
        return new Observable.Transformer<BaseEntity<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseEntity<T>> upstream) {
                return upstream
                        .flatMap(entity -> {
                            if (entity == null) {
                                return Observable.<T>error(new ApiException(NET_ERROR_CODE, "服务器无响应"));
                            }
                            if (entity.isSuccess()) {
                                return Observable.just(entity.getData());
                            }
                            return Observable.<T>error(new ApiException(entity.getCode(), entity.getMsg()));
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    private static String readSetting(int resId) {
        BaseApplication app = BaseApplication.getApp();
        if (app == null) {
            throw new IllegalStateException("server settings are read before the application is created");
        }
        return app.getString(resId);
    }

    /**
     * A server answer with an error code.
     */
    static class ApiException extends RuntimeException {
        private final String code;

        ApiException(String code, String msg) {
            super(msg);
            this.code = code;
        }

        String getCode() {
            return code;
        }
    }
}
