package com.by.yuquan.base.liftful;

/**
 * Something with a life cycle (a screen): results are handed on only while it is alive.
 */
public interface Lifeful {
    boolean isAlive();
}
