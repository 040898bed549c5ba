package com.sybase.resultSetTable;

import java.io.File;

/**
 * Example: prints, for each image file named on the command line, its size, format, preview size
 * and too-large flag, or that it is not an image.
 */
public class ImageMetadataExample {

  public static void main(String[] args) {
    for (String path : args) {
      ImageMetadata meta = ImageMetadata.createMetadata(new File(path));
      if (meta == null) {
        System.out.println(path + ": not an image");
        continue;
      }
      String preview = meta._preview == null ? "none"
          : meta._preview.getIconWidth() + "x" + meta._preview.getIconHeight();
      System.out.println(path + ": " + meta._width + "x" + meta._height + " " + meta._formatName
          + ", preview " + preview + ", too large: " + meta._isTooLarge);
    }
  }
}
