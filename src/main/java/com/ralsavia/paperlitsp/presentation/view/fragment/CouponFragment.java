/*
 * A dialog fragment whose redeem button passes the trimmed code to an injected presenter, which
 * answers through the HeaderView callbacks. The presenter is attached in onCreate, resumed with
 * the context in every onResume and destroyed in onDestroy. Loading callbacks switch a spinner and
 * the redeem button through getView, so they must come only while the view exists.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import app.presentation.ContentViewPresenter;
import app.presentation2.HeaderView;
import app.support.AppInjector;
import it.hearst.cosmopolitan.R;

/** The coupon header: the code typed in is redeemed through the presenter; a redeemed code closes it. */
public class CouponFragment extends DialogFragment implements HeaderView {

    @Inject
    ContentViewPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInjector.injectCouponFragment(this);
        // The view is attached before it has any views, so the presenter must hold its loading and
        // message calls until onCreateView has run.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coupon_header, container, false);
        EditText code = view.findViewById(R.id.coupon_code);
        // Trimming drops leading and trailing spaces, so " AB12 " is redeemed as "AB12"; an empty
        // or all-space code is still passed on as an empty string.
        view.findViewById(R.id.coupon_redeem).setOnClickListener(v -> presenter.redeem(code.getText().toString().trim()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first one, handing the presenter the current context
        // each time.
        presenter.resume(requireContext());
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void dismissHeader() {
        dismiss();
    }

    @Override
    public void showLoading() {
        getView().findViewById(R.id.coupon_loading).setVisibility(View.VISIBLE);
        // The button stays disabled until hideLoading, so a second redeem cannot start while one
        // is pending.
        getView().findViewById(R.id.coupon_redeem).setEnabled(false);
    }

    @Override
    public void hideLoading() {
        getView().findViewById(R.id.coupon_loading).setVisibility(View.GONE);
        getView().findViewById(R.id.coupon_redeem).setEnabled(true);
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages appear as a long toast, and the header stays open.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }
}
