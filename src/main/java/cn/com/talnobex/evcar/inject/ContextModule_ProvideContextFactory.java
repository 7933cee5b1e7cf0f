/*
 * Dagger Factory that supplies a Context by delegating to a ContextModule. get calls
 * provideContext, which asks the module and throws NullPointerException with a fixed message if
 * the module returns null.
 */
package cn.com.talnobex.evcar.inject;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {
    // Enforced only when Java assertions are enabled; otherwise a null module fails at the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {  
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ContextModule module) {  
    return new ContextModule_ProvideContextFactory(module);
  }
}
