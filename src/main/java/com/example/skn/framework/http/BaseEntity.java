package com.example.skn.framework.http;

/**
 * The envelope of every server answer: {"code": "...", "msg": "...", "data": ...}. Code
 * SUCCESS_CODE means data holds the result; any other code is an error that msg describes.
 */
public class BaseEntity<T> {
    public static final String SUCCESS_CODE = "0000";

    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return SUCCESS_CODE.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
