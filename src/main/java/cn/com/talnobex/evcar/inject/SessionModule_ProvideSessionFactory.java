/*
 * Dagger Factory that supplies a TTApiClient from a SessionModule. get goes through
 * provideSession, which adds a null check, while the static proxy method calls the module without
 * that check.
 */
package cn.com.talnobex.evcar.inject;

import cn.com.talnobex.evcar.api.TTApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionModule_ProvideSessionFactory implements Factory<TTApiClient> {
  private final SessionModule module;

  public SessionModule_ProvideSessionFactory(SessionModule module) {
    // Checked only when assertions are enabled, so a null module may instead surface later as a
    // NullPointerException inside provideSession.
    assert module != null;
    this.module = module;
  }

  @Override
  public TTApiClient get() {
    return provideSession();
  }

  public TTApiClient provideSession() {  
    return Preconditions.checkNotNull(
        module.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TTApiClient> create(SessionModule module) {  
    return new SessionModule_ProvideSessionFactory(module);
  }

  /**
   * Calls the module directly, skipping the Preconditions.checkNotNull step used by provideSession.
   */
  public static TTApiClient proxyProvideSession(SessionModule instance) {
    return instance.provideSession();
  }
}
