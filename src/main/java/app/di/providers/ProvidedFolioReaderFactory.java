/*
 * Returns the EpubReader that the ProvidersModule's folioReader() gives, through the static
 * provide, which throws on null. The class is abstract with no get().
 */
package app.di.providers;

import com.ralsavia.folioreader.EpubReader;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ProvidedFolioReaderFactory implements Provider<EpubReader> {
  public static EpubReader provide(ProvidersModule instance) {
    return Preconditions.checkNotNull(instance.folioReader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
