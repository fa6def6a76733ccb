/*
 * BaseView extended with a retry action.
 */
package app.presentation2;

public interface RetryableView extends BaseView {

    void retry();

}
