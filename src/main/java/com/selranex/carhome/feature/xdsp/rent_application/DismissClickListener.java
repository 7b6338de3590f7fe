/*
 * Closes the given YesNoDialog when its view is clicked; onBackPressed uses it as the No handler
 * of its back-confirmation dialog.
 */
package com.selranex.carhome.feature.xdsp.rent_application;

import android.view.View;

import com.selranex.carhome.view.YesNoDialog;

final class DismissClickListener implements View.OnClickListener {
   final YesNoDialog dialog;

   DismissClickListener(YesNoDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
