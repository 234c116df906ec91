/*
 * Accepts any file name ending in ".apk", in any letter case, when a directory is listed with this
 * filter.
 */
package com.brisaro.whatsappeasyprotect;

import java.io.File;
import java.io.FilenameFilter;

// Filename filter that accepts APK files.
class ApkFilter implements FilenameFilter
{
  final MainActivity activity;

  ApkFilter(MainActivity a)
  {
    activity = a;
  }

  public boolean accept(File file, String fileName)
  {
    // Lowercasing first lets "Backup.APK" match as well as "backup.apk"; the directory argument
    // plays no part.
    return fileName.toLowerCase().endsWith(".apk");
  }
}
