package app.presentation;

import ag.a_2;

import app.issues.ArticleDetailsLoader;

import routing.Dispatcher;

/**
 * Provider that builds a new ContactFormPresenter on every get(); it has no view until bind().
 */
public final class ContactFormPresenterFactory implements a_2<ContactFormPresenter> {
    private final a_2<ArticleDetailsLoader> sendFormUseCaseProvider;
    private final a_2<Dispatcher> routerProvider;

    public ContactFormPresenterFactory(a_2<ArticleDetailsLoader> sendFormUseCaseProvider, a_2<Dispatcher> routerProvider) {
        this.sendFormUseCaseProvider = sendFormUseCaseProvider;
        this.routerProvider = routerProvider;
    }

    public static ContactFormPresenterFactory create(a_2<ArticleDetailsLoader> sendFormUseCaseProvider, a_2<Dispatcher> routerProvider) {
        return new ContactFormPresenterFactory(sendFormUseCaseProvider, routerProvider);
    }

    @Override
    public ContactFormPresenter get() {
        // Each get() pulls a fresh use case and router from the providers.
        return new ContactFormPresenter(sendFormUseCaseProvider.get(), routerProvider.get());
    }
}
