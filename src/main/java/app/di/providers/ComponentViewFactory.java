/*
 * Hands out the ComponentView built by the ProvidersModule. It calls the module afresh on each
 * get() and rejects null with a NullPointerException.
 */
package app.di.providers;

import com.ralsavia.paperlitsp.presentation.view.component.ComponentView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComponentViewFactory implements Provider<ComponentView> {
  private final ProvidersModule module;

  public ComponentViewFactory(ProvidersModule module) {
    this.module = module;
  }

  public static ComponentViewFactory create(ProvidersModule module) {
    return new ComponentViewFactory(module);
  }

  public static ComponentView provideComponentView(ProvidersModule instance) {
    // Whether repeated calls yield the same view depends only on the module method, since this
    // class keeps no instance.
    return Preconditions.checkNotNull(instance.componentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ComponentView get() {
    return provideComponentView(module);
  }
}
