/*
 * Decides how a document is shown, either as an image or with an icon picked by its file
 * extension, and works out the file in the public Downloads folder where that document is saved.
 * Both isFileExist and callers needing the saved file go through getFile, so the existence check
 * and the saved location always use the same name.
 */
package com.beldetia.radio.mobile.app.studioeast.document;

import android.os.Environment;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.Document;

import java.io.File;

public class DocumentHelpers {

  public static boolean isFileExist(Document document) {
    File file = DocumentHelpers.getFile(document);
    return file.exists();
  }

  public static boolean isImage(Document document) {
    // The container is lowercased, so "PNG" and "png" both count as images.
    String ext = document.getContainer().toLowerCase();
    switch (ext) {
      case "png":
      case "jpeg":
      case "jpg":
        return true;
      default:
        return false;
    }
  }

  /**
   * func is matched case-insensitively as an extension. The three image extensions return -1
   * rather than an icon, and any unknown extension falls back to the generic document icon, as
   * json does.
   */
  public static int getDocIcon(String func) {
    switch (func.toLowerCase()) {
      case "pdf":
        return R.drawable.ic_pdf;
      case "json":
        return R.drawable.ic_document;
      case "csv":
        return R.drawable.ic_csv;
      case "xls":
      case "xlsx":
        return R.drawable.ic_microsoft_excel;
      case "ppt":
      case "pptx":
        return R.drawable.ic_microsoft_powerpoint;
      case "txt":
        return R.drawable.ic_txt_file;
      case "docx":
        return R.drawable.ic_microsoft_word;
      case "jpeg":
      case "jpg":
      case "png":
        return -1;
      default:
        return R.drawable.ic_document;
    }
  }

  public static File getFile(Document document) {
    File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    // Name, owner's username and container form the file name: name "Report", user "u1" and
    // container "pdf" give "Report-u1.pdf".
    String fileName = document.getName() + "-" + document.getOwner().getUsername() + "." + document.getContainer();
    // Separators become underscores, so a name like "a/b" stays one file "a_b" directly in
    // Downloads instead of pointing into a subfolder.
    return new File(downloadDir, fileName.replace(File.separatorChar, '_'));
  }

}
