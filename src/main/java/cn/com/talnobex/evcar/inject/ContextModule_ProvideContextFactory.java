package cn.com.talnobex.evcar.inject;

import android.content.Context;

import c.a.e_2;
import c.a.k;

public final class ContextModule_ProvideContextFactory implements e_2 {
  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {
    // Only checked when assertions are enabled; otherwise a null module surfaces as a
    // NullPointerException on first provideContext.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return provideContext();
  }

  public Context provideContext() {  
    return k.a(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static e_2<Context> create(ContextModule module) {  
    return new ContextModule_ProvideContextFactory(module);
  }
}
