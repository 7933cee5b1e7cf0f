/*
 * Base of every view interface here, whose one method returns an RxJava CompositeDisposable.
 */
package cn.com.talnobex.evcar.view;

/**
 * Presenter的UI
 */
public interface PresenterView {
    io.reactivex.disposables.CompositeDisposable getPresenter();
}
