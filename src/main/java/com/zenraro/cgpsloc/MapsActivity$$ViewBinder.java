/*
 * Binds MapsActivity's views: it looks up gps_text into mGps and wires the logout view's click to
 * onLogout, casting the clicked view to Button. unbind clears only mGps, leaving the click
 * listener on the view.
 */
package com.zenraro.cgpsloc;

import android.view.View;

public class MapsActivity$$ViewBinder<T extends com.zenraro.cgpsloc.MapsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gps_text, "field 'mGps'");
    target.mGps = finder.castView(view, R.id.gps_text, "field 'mGps'");
    view = finder.findRequiredView(source, R.id.logout, "method 'onLogout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onLogout(
            finder.<android.widget.Button>castParam(p0, "doClick", 0, "onLogout", 0)
          );
        }
      });
  }

  @Override public void unbind(T target) {
    target.mGps = null;
  }
}
