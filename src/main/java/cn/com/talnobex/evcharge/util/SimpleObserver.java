/*
 * Base Observer whose onSubscribe, onError and onComplete do nothing, so subclasses write only
 * onNext. Errors and the Disposable are dropped unless a subclass overrides these methods.
 */
package cn.com.talnobex.evcharge.util;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class SimpleObserver<T> implements Observer<T> {


    @Override
    public void onSubscribe(@NonNull Disposable disposable) {

    }

    @Override
    public void onError(@NonNull Throwable throwable) {

    }

    @Override
    public void onComplete() {

    }
}
