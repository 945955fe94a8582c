package com.by.yuquan.base.liftful;

/**
 * Passes a result on to its listener only while the Lifeful (the screen) is still alive.
 */
public class OnLoadLifefulListener<T> implements OnLoadListener<T> {
    private OnLoadListener<T> listener;
    private Lifeful lifeful;

    public OnLoadLifefulListener(OnLoadListener<T> listener, Lifeful lifeful) {
        this.listener = listener;
        this.lifeful = lifeful;
    }

    @Override
    public void success(T t) {
        if (lifeful.isAlive()) {
            listener.success(t);
        }
    }

    @Override
    public void fail(T t) {
        if (lifeful.isAlive()) {
            listener.fail(t);
        }
    }
}
