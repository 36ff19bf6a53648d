// Stand-in for RxLife's ObservableLife (rxlife-rxjava3 is not served here). subscribe() delivers
// on the main thread and disposes the subscription when the owner's lifecycle hits ON_DESTROY.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ObservableLife<T> {

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Only the Observer form of subscribe exists in this stub. The real ObservableLife also has
     * subscribe overloads that take Consumer callbacks and return the Disposable.
     */
    public final void subscribe(Observer<? super T> observer) {
        upstream.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LifeObserver<T>(observer, owner.getLifecycle()));
    }

    private static final class LifeObserver<T> implements Observer<T>, Disposable, LifecycleEventObserver {

        // A private marker, so no upstream can ever be mistaken for it.
        private static final Disposable DISPOSED = Disposable.empty();

        private final Observer<? super T> downstream;
        private final Lifecycle lifecycle;
        private final AtomicReference<Disposable> upstream = new AtomicReference<>();

        LifeObserver(Observer<? super T> downstream, Lifecycle lifecycle) {
            this.downstream = downstream;
            this.lifecycle = lifecycle;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            if (!upstream.compareAndSet(null, d)) {
                d.dispose();
                return;
            }
            onMain(() -> {
                if (isDisposed()) {
                    return;
                }
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    dispose();
                } else {
                    lifecycle.addObserver(this);
                }
            });
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(@NonNull T t) {
            if (!isDisposed()) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            if (finish()) {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (finish()) {
                downstream.onComplete();
            }
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose();
            }
        }

        @Override
        public void dispose() {
            Disposable d = upstream.getAndSet(DISPOSED);
            if (d != DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                removeLifecycleObserver();
            }
        }

        @Override
        public boolean isDisposed() {
            return upstream.get() == DISPOSED;
        }

        /** Marks the stream done; false if it was already disposed. */
        private boolean finish() {
            Disposable d = upstream.getAndSet(DISPOSED);
            if (d == DISPOSED) {
                return false;
            }
            removeLifecycleObserver();
            return true;
        }

        private void removeLifecycleObserver() {
            onMain(() -> lifecycle.removeObserver(this));
        }

        private static void onMain(Runnable action) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action.run();
            } else {
                new Handler(Looper.getMainLooper()).post(action);
            }
        }
    }
}
