package cn.com.talnobex.evcar.presenter;

import cn.com.talnobex.evcar.api.TTApiClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies PushSettingPresenter instances. Each one is built with the provided api client and then
 * member-injected.
 */
public final class PushSettingPresenterFactory implements Factory<PushSettingPresenter> {
  private final MembersInjector<PushSettingPresenter> membersInjector;
  
  private final Provider<TTApiClient> dataServiceProvider;
  
  public PushSettingPresenterFactory(MembersInjector<PushSettingPresenter> membersInjector, Provider<TTApiClient> dataServiceProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataServiceProvider != null;
    this.dataServiceProvider = dataServiceProvider;
  }
  
  @Override
  public PushSettingPresenter get() {  
    return createPresenter();
  }
  
  
  public PushSettingPresenter createPresenter() {  
    // Constructor injection runs before member injection. Every call creates a fresh presenter.
    return MembersInjectors.injectMembers(membersInjector, new PushSettingPresenter(dataServiceProvider.get()));
  }
  
  /**
   * A new factory is returned on each call.
   */
  public static Factory<PushSettingPresenter> create(MembersInjector<PushSettingPresenter> membersInjector, Provider<TTApiClient> dataServiceProvider) {
    return new PushSettingPresenterFactory(membersInjector, dataServiceProvider);
  }
}
