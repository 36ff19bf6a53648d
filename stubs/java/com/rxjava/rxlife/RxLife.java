// Stand-in for RxLife's RxLife (rxlife-rxjava3 is not served here). toMain(owner) turns an
// Observable into an ObservableLife that calls back on the main thread and stops at ON_DESTROY.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
