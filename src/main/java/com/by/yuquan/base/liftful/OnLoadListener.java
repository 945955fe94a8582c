package com.by.yuquan.base.liftful;

/**
 * Result of a request: success with the whole answer, fail with the answer or an error message.
 */
public interface OnLoadListener<T> {
    void success(T t);

    void fail(T t);
}
