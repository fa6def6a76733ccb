/*
 * View contract that adds refresh to the common BaseView calls.
 */
package app.presentation2;

public interface ActionView extends BaseView {

    void refresh();

}
