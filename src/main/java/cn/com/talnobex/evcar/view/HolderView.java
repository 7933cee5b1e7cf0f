/*
 * Declares no members of its own, so implementers need only getPresenter from PresenterView.
 */
package cn.com.talnobex.evcar.view;

public interface HolderView extends PresenterView {
}
