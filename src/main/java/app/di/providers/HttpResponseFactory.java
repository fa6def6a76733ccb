/*
 * Hands out the HttpResponse object that the ProvidersModule returns, calling the module on every
 * get() and rejecting null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import http.HttpResponse;
import javax.inject.Provider;

public final class HttpResponseFactory implements Provider<HttpResponse> {
  private final ProvidersModule module;

  public HttpResponseFactory(ProvidersModule module) {
    this.module = module;
  }

  public static HttpResponseFactory create(ProvidersModule module) {
    return new HttpResponseFactory(module);
  }

  /**
   * A null return throws NullPointerException. This class holds no response between calls.
   */
  public static HttpResponse provideHttpResponse(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.httpResponse(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpResponse get() {
    return provideHttpResponse(module);
  }
}
