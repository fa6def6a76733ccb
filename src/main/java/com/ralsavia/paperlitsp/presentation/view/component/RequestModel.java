/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.ralsavia.paperlitsp.presentation.view.component;

public class RequestModel {
}
