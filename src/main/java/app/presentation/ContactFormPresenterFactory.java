/*
 * Supplies a new ContactFormPresenter on each get(), built from the current loader and dispatcher
 * providers.
 */
package app.presentation;

import javax.inject.Provider;

import app.issues.ArticleDetailsLoader;

import routing.Dispatcher;

public final class ContactFormPresenterFactory implements Provider<ContactFormPresenter> {
    private final Provider<ArticleDetailsLoader> sendFormUseCaseProvider;
    private final Provider<Dispatcher> routerProvider;

    public ContactFormPresenterFactory(Provider<ArticleDetailsLoader> sendFormUseCaseProvider, Provider<Dispatcher> routerProvider) {
        this.sendFormUseCaseProvider = sendFormUseCaseProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * Static counterpart of the constructor; the providers are stored, not called.
     */
    public static ContactFormPresenterFactory create(Provider<ArticleDetailsLoader> sendFormUseCaseProvider, Provider<Dispatcher> routerProvider) {
        return new ContactFormPresenterFactory(sendFormUseCaseProvider, routerProvider);
    }

    @Override
    public ContactFormPresenter get() {
        // The loader comes first, matching the order of the presenter constructor's parameters.
        return new ContactFormPresenter(sendFormUseCaseProvider.get(), routerProvider.get());
    }
}
