/*
 * Builds a ViewerTask from a PublicationController via the ProvidersModule. The class is abstract
 * with no get(), so it is used through the static provide, which throws on null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.issues.PublicationController;
import app.issues.ViewerTask;
import javax.inject.Provider;

public abstract class ViewerTaskFactory implements Provider<ViewerTask> {
  public static ViewerTask provide(ProvidersModule instance, PublicationController controller) {
    return Preconditions.checkNotNull(instance.viewerTask(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
