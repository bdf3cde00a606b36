/*
 * Downloads a PDF from a URL into a Staffapp folder on external storage on a background thread and
 * reports progress and outcome to a PayslipFileView. The constructor starts the work at once.
 * onPreExecute shows progress on the UI thread. doInBackground streams the HTTP response into the
 * file and returns it, or null on any exception. onPostExecute hides progress, then shows either
 * the file or a failure message.
 */
package app.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import app.download.PayslipFileView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfDownloader {

    private Context context;
    PayslipFileView listener;
    private String fileName = "";
    private String url;

    public PdfDownloader(Context context, String url,PayslipFileView listener, String fileName) {
        this.context = context;
        this.listener = listener;
        this.url = url;
        // The .pdf suffix is always appended, so "March" becomes "March.pdf" and a name already
        // ending in .pdf gets a second suffix.
        this.fileName = fileName + ".pdf";
        Log.e("Download Task",fileName);
        // Because the task starts in the constructor, the listener must be ready before
        // construction returns; each PdfDownloader runs exactly one download.
        new DownloadTask().execute();
    }

    private class DownloadTask extends AsyncTask<Void,Void,File> {

        File directory = null,file = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            listener.showProgress();
        }

        @Override
        protected File doInBackground(Void... params) {

            try {

                URL url = new URL(PdfDownloader.this.url);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();

                // Any status other than 200, including redirects and other 2xx codes, aborts
                // through an IOException, which the catch below turns into a null result.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e("Download Task", "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage());
                    connection.disconnect();
                    throw new IOException("Server returned HTTP " + connection.getResponseCode());
                }

                StorageChecker checker = new StorageChecker();

                if (checker.isStorageMounted()){
                    directory = new File(Environment.getExternalStorageDirectory()
                            + "/Staffapp");
                }else {
                    Toast.makeText(PdfDownloader.this.context, "Oops!! There is no SD Card."
                            , Toast.LENGTH_SHORT).show();
                }

                if (!directory.exists()){
                    directory.mkdir();
                    Log.e("Download Task","Directory Created.");
                }

                 // An existing file with the same name is reused; FileOutputStream truncates it,
                 // so the download replaces its contents.
                 file = new File(directory, PdfDownloader.this.fileName);

                if (!file.exists()) {
                    file.createNewFile();
                    Log.e("Download Task","File Created");
                }

                // Try-with-resources closes both streams, and the finally block disconnects even
                // if reading or writing fails midway.
                try (FileOutputStream fos = new FileOutputStream(file);
                     InputStream is = connection.getInputStream()) {
                    byte[] buffer = new byte[1024];

                    int len1;

                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);
                    }
                } finally {
                    connection.disconnect();
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Clearing file makes onPostExecute report failure even when the File object had
                // already been created.
                file = null;
                Log.e("Download Task", "Download Error Exception " + e.getMessage());
            }

            return file;
        }

        @Override
        protected void onPostExecute(File file) {

            listener.hideProgress();

            // Exceptions thrown by the listener while showing the file are caught here and
            // reported as a failure message.
            try {
                if (file != null) {
                    listener.showPayslipFile(file);

                } else {
                    listener.showMessage("Download Failed");
                }
            } catch (Exception e) {
                e.printStackTrace();

                listener.showMessage("Download Failed with Exception - ");
            }
            super.onPostExecute(file);
        }
    }
}
