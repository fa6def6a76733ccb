/*
 * Builds a MenuController from LibraryUtils. get() resolves the LibraryUtils from its provider,
 * then passes it to the ProvidersModule and rejects a null result. Both steps repeat on each
 * get(), as nothing is stored.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import menu.LibraryUtils;
import app.support.MenuController;

public final class MenuControllerFactory implements Provider<MenuController> {
  private final ProvidersModule module;
  private final Provider<LibraryUtils> provider;

  public MenuControllerFactory(ProvidersModule module, Provider<LibraryUtils> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MenuControllerFactory create(ProvidersModule module, Provider<LibraryUtils> provider) {
    return new MenuControllerFactory(module, provider);
  }

  public static MenuController provideMenuController(ProvidersModule instance, LibraryUtils libraryUtils) {
    // A null from the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.menuController(libraryUtils), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MenuController get() {
    return provideMenuController(module, provider.get());
  }
}
