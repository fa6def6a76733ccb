/*
 * Forwards a bundle id and a callback to the injected IssueListListener through onResult. The
 * method returns nothing, so results arrive only through the callback.
 */
package app.presentation

import app.issues.IssueListListener
import app.support.AppInjector
import javax.inject.Inject

class ProductBundlesLoader {
    @Inject
    lateinit var getProductBundlesUseCase: IssueListListener

    init {
        AppInjector.injectProductBundlesLoader(this)
    }

    fun loadProductBundles(bundleId: Int, callback: IssueListListener.IssueResultCallback) {
        getProductBundlesUseCase.onResult(bundleId, callback)
    }
}
