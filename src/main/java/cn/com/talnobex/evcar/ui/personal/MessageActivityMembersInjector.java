/*
 * create just calls the constructor, which stores the provider in a final field; injectMembers
 * then hands the activity and that same provider to
 * BaseIIActivity_MembersInjector.injectWithProvider. The provider is the only state, so one
 * injector can be reused for many instances.
 */
package cn.com.talnobex.evcar.ui.personal;

import cn.com.talnobex.evcar.presenter.MessagePresenter;
import cn.com.talnobex.evcar.ui.BaseIIActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects MessagePresenter into MessageActivity through the shared BaseIIActivity
 * injector. It sets no fields of its own.
 */
public final class MessageActivityMembersInjector implements MembersInjector<MessageActivity> {
  /**
   * Never called in this class; the Provider itself is passed on at each injection.
   */
  private final Provider<MessagePresenter> provider;

  public MessageActivityMembersInjector(Provider<MessagePresenter> provider) {
    // Checked only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MessageActivity> create(Provider<MessagePresenter> provider) {
      return new MessageActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseIIActivity_MembersInjector.injectWithProvider(instance, provider);
  }
}
