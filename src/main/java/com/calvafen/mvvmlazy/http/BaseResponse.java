package com.calvafen.mvvmlazy.http;

/**
 * The server's response envelope: whether it succeeded, its code, data and message.
 */
public abstract class BaseResponse<T> {

    /**
     * Only abstract getters, so any envelope format fits through a subclass.
     */
    public abstract boolean isSuccess();

    public abstract int getResponseCode();

    public abstract T getResponseData();

    public abstract String getResponseMsg();
}
