/*
 * Hands out the ViewComponent that the ProvidersModule builds, calling the module afresh on each
 * get() and rejecting null.
 */
package app.di.providers;

import com.ralsavia.paperlitsp.presentation.view.component.ViewComponent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewComponentFactory implements Provider<ViewComponent> {
  private final ProvidersModule module;

  public ViewComponentFactory(ProvidersModule module) {
    this.module = module;
  }

  public static ViewComponentFactory create(ProvidersModule module) {
    return new ViewComponentFactory(module);
  }

  public static ViewComponent provideViewComponent(ProvidersModule instance) {
    // Any reuse of one component across calls rests on the module method, since this class stores
    // none.
    return Preconditions.checkNotNull(instance.viewComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewComponent get() {
    return provideViewComponent(module);
  }
}
