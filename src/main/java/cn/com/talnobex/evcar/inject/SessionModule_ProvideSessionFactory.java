package cn.com.talnobex.evcar.inject;

import cn.com.talnobex.evcar.api.TTApiClient;

import c.a.e_2;
import c.a.k;

public final class SessionModule_ProvideSessionFactory implements e_2 {
  private final SessionModule module;

  public SessionModule_ProvideSessionFactory(SessionModule module) {
    // Only checked with assertions on; otherwise a null module fails later with a
    // NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return provideSession();
  }

  public TTApiClient provideSession() {  
    return k.a(
        module.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static e_2<TTApiClient> create(SessionModule module) {  
    return new SessionModule_ProvideSessionFactory(module);
  }

  /**
   * Calls the module directly, skipping the k.a step used by provideSession.
   */
  public static TTApiClient proxyProvideSession(SessionModule instance) {
    return instance.provideSession();
  }
}
