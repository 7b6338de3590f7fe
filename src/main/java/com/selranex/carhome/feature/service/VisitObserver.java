/*
 * Receives the location-upload response as a BaseObserver, casting each delivered BaseModel to
 * SimpleInfo; its success and error handlers do nothing.
 */
package com.selranex.carhome.feature.service;

import com.selranex.carhome.base.BaseModel;
import com.selranex.carhome.base.BaseObserver;
import com.selranex.carhome.data.SimpleInfo;

public final class VisitObserver extends BaseObserver {
  VisitObserver() {
  }

  public void onSuccess(SimpleInfo t) {
  }

  @Override public void onInfoReceived(BaseModel model) {
    onSuccess((SimpleInfo) model);
  }

  @Override public void onError(Throwable e) {
  }
}
