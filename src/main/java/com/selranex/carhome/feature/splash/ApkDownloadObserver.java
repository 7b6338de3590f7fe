/*
 * Writes a downloaded update package into the download directory and launches the installer for
 * it. The file name is built from the app name and version number. It is then checked to resolve
 * directly inside that directory before anything is written. A failed check or a failed write goes
 * to onFailure, which shows the message as a short toast.
 */
package com.selranex.carhome.feature.splash;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.config.PathConfig;
import com.selranex.carhome.data.VersionApp;
import com.daltevex.tcraftlib.net.request.ResultObserver;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

public final class ApkDownloadObserver extends ResultObserver<ResponseBody> {
  final VersionApp app;

  ApkDownloadObserver(VersionApp app) {
    this.app = app;
  }

  @Override public void onFailure(Throwable e) {
    ToastUtils.showShort(e != null ? e.getMessage() : null);
  }

  @Override public void onResult(ResponseBody body) {
    String downloadDir = PathConfig.Companion.getDownloadDir() + '/';
    String apkPath = downloadDir
            + (app != null ? app.getAPPName() : null)
            + '_'
            + (app != null ? app.getVersionNum() : null)
            + ".apk";

    File apkFile = new File(apkPath);
    // A name containing separators or ".." would resolve somewhere else; comparing the canonical
    // parent with the canonical directory rejects it.
    if (!isInDirectory(apkFile, new File(downloadDir))) {
      onFailure(new IOException("Invalid APK file name"));
      return;
    }

    if (!FileIOUtils.writeFileFromIS(apkFile, body != null ? body.byteStream() : null)) {
      onFailure(new IOException("Failed to write APK file"));
      return;
    }
    AppUtils.installApp(apkPath);
  }

  /**
   * An IOException while resolving paths counts as being outside the directory.
   */
  private static boolean isInDirectory(File file, File dir) {
    try {
      File parent = file.getAbsoluteFile().getParentFile();
      return parent != null && parent.getCanonicalFile().equals(dir.getCanonicalFile());
    } catch (IOException e) {
      return false;
    }
  }
}
