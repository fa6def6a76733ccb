package content

import analytics.Dispatcher
import app.presentation2.ProductView
import app.product.ProductRecord
import com.ralsavia.paperlitsp.model.PublicationModel
import errors.ErrorMessage
import home.HomeCallbacks
import model.IssueBundle
import storage.Repository
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Loads the home's content (the bundle): the registered views get its publications with the issues stored
 * on the device, and the home is told once the load has ended, with or without content.
 */
class ContentLoader(val source: ContentSource, private val storage: Repository) {
    /**
     * A copy-on-write list lets views register while callbacks iterate. addIfAbsent keeps each
     * view once.
     */
    private val views = CopyOnWriteArrayList<ProductView>()

    fun register(listener: ProductView) {
        views.addIfAbsent(listener)
    }

    fun load(home: HomeCallbacks, analytics: Dispatcher?) {
        source.fetchBundle(object : ContentSource.Listener {
            override fun onError(error: ErrorMessage) {
                // On error, every view gets the message and the home is still told the load ended.
                views.forEach { it.showMessage(error.message) }
                home.onContentReady()
            }

            override fun onLoaded(bundle: IssueBundle) {
                // Publications are rebuilt from their ids alone, and the stored issues come from
                // storage.archive.
                val record = ProductRecord(bundle.publications.map { PublicationModel(it.id) }, storage.archive)
                // On success, the home is told by onFinished, not here.
                views.forEach { it.showProduct(record, bundle.feedId, null) }
            }

            override fun onFinished(bundle: IssueBundle) {
                home.onContentReady()
            }
        })
    }
}
