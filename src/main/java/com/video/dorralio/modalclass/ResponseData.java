package com.video.dorralio.modalclass;

/** The server's answer: {"status": ..., "data": ...}. */
public class ResponseData<T> {
    public String status;
    public T data;

    public T getData() {
        return this.data;
    }
}
