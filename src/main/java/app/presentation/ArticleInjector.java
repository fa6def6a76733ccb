/*
 * Writes an IssueListListener straight into a ProductBundlesLoader field, replacing any value
 * already there.
 */
package app.presentation;

import app.issues.IssueListListener;

public abstract class ArticleInjector {
    public static void injectDataSource(ProductBundlesLoader instance, IssueListListener productBundlesUseCase) {
        instance.getProductBundlesUseCase = productBundlesUseCase;
    }
}
