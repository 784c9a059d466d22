package com.lorretec;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * DefaultLifecycleObserver 各回调的空实现
 */
public final class LifecycleObserverStubs {
    /**
     * 监听器 onCreate 方法
     */
    public static void dispatchOnCreate(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    /**
     * 监听器 onStart 方法
     */
    public static void dispatchOnStart(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    /**
     * 监听器 onResume 方法
     */
    public static void dispatchOnResume(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    /**
     * 监听器 onPause 方法
     */
    public static void dispatchOnPause(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    /**
     * 监听器 onStop 方法
     */
    public static void dispatchOnStop(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }

    /**
     * 监听器 onDestroy 方法
     */
    public static void dispatchOnDestroy(@NonNull DefaultLifecycleObserver observer, LifecycleOwner owner) {
    }
}
