/*
 * Supplies a LinkOpener from the ProvidersModule, calling the module on each get() and rejecting
 * null with a NullPointerException.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.link.LinkOpener;

public final class LinkOpenerFactory implements Provider<LinkOpener> {
  private final ProvidersModule module;

  public LinkOpenerFactory(ProvidersModule module) {
    this.module = module;
  }

  public static LinkOpenerFactory create(ProvidersModule module) {
    return new LinkOpenerFactory(module);
  }

  /**
   * Static form that needs only the module. This class keeps no opener between calls.
   */
  public static LinkOpener provideLinkOpener(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.linkOpener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LinkOpener get() {
    return provideLinkOpener(module);
  }
}
