/*
 * Worker thread that downloads the update package, checks it against the running app, installs it
 * and reports failure back to the fragment. run calls AssistantFragment.downloadApk into the
 * activity's external files directory and feeds the shared progress dialog. A file whose package
 * name or signatures differ from the installed app is deleted and treated as an error. Every
 * exception ends the same way: the dialog is dismissed and MSG_DOWNLOAD_ERROR is posted to the
 * fragment's handler.
 */
package com.renlatix.xdzs.assistant.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Message;

import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.utils.AppInfoUtil;

import java.io.File;
import java.util.Arrays;

class ApkDownloadThread extends Thread {
    final AssistantFragment fragment;
	private final ProgressDialog progressDialog;
	
    ApkDownloadThread(AssistantFragment fragment, ProgressDialog progressDialog) {
      this.fragment = fragment;
      this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
      try {
        // downloadApk returns null when external storage is not mounted, and in that case the
        // signer check is skipped.
        final File file = AssistantFragment.downloadApk(AppConfig.APK_URL, this.fragment.getActivity().getExternalFilesDir(null), this.progressDialog);
        if (file != null && !hasSameSigner(this.fragment.getActivity(), file)) {
          file.delete();
          throw new SecurityException("Downloaded package does not match the installed application");
        }
        // Waits three seconds after the download before handing the file to the installer.
        sleep(3000L);
        AppInfoUtil.installApk(this.fragment.getActivity(), file);
        progressDialog.dismiss();
        return;
      }
      catch (Exception e) {
        progressDialog.dismiss();
        // The error goes through the fragment's Handler, so the toast is shown on the handler's
        // thread and not on this worker thread.
        Message msg = new Message();
        msg.what = AssistantFragment.MSG_DOWNLOAD_ERROR;
        this.fragment.handler.sendMessage(msg);
        e.printStackTrace();
      }
    }

    /**
     * Returns true only when the archive parses, has at least one signature, declares the same
     * package name as the running app, and has a signature array equal to the installed one
     * element by element and in the same order; an extra or reordered signature fails the check.
     */
    private static boolean hasSameSigner(Context context, File apk) throws PackageManager.NameNotFoundException {
      PackageManager pm = context.getPackageManager();
      PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
      if (archive == null || archive.signatures == null || archive.signatures.length == 0
          || !context.getPackageName().equals(archive.packageName)) {
        return false;
      }
      PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
    }
  }
