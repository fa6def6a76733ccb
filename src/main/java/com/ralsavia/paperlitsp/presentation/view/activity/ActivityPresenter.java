/*
 * Declares a class with no fields or methods of its own.
 */
package com.ralsavia.paperlitsp.presentation.view.activity;

public class ActivityPresenter {
}
