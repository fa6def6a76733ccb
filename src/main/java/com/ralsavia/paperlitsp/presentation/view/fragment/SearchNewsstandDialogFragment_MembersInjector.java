package com.ralsavia.paperlitsp.presentation.view.fragment;

import images.ImageLoader;
import presentation.SearchPresenter;

/** Sets the dialog's injected fields, in the form of Dagger's members injectors. */
public final class SearchNewsstandDialogFragment_MembersInjector {
  private SearchNewsstandDialogFragment_MembersInjector() {
  }

  /**
   * Assigns the fields directly, so they must not be private in the dialog.
   */
  public static void injectMembers(SearchNewsstandDialogFragment instance, SearchPresenter presenter,
      ImageLoader imageLoader) {
    instance.presenter = presenter;
    instance.imageLoader = imageLoader;
  }
}
