/*
 * Describes an image file by its pixel size, its format name, an optional small preview, and a
 * flag for images too large to display. createMetadata asks a shared ImageProcessor to load the
 * file. On success it reads width, height and format from the processor's last ImageReader and
 * scales a preview to fit within MAX_PREVIEW_WIDTH by MAX_PREVIEW_HEIGHT. When loading fails
 * because the image is too large, it still records size and format but sets the flag and leaves no
 * preview. Any other failure, or an IOException, returns null.
 */
package com.sybase.resultSetTable;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageReader;
import javax.swing.ImageIcon;

/**
 * This class provides metadata for an image: its width and height in pixels
 * and the image format name.
 */
class ImageMetadata {

  /* Dimension of preview icon */ 
  static final int MAX_PREVIEW_WIDTH   = 96;
  static final int MAX_PREVIEW_HEIGHT  = 72;
  
  /* Image dimensions in pixels */
  int _width;           
  int _height;
  
  /* Format name */
  String _formatName;
  
  /* Optional preview icon */
  ImageIcon _preview;
  
  /* True if image is too large to be displayed */
  boolean _isTooLarge;
  
  /**
   * Constructor.
   */
  ImageMetadata() {
     // Defaults describe an empty image with no format or preview; createMetadata fills the fields
     // afterwards.
     _width  = 0;
     _height = 0;
     _formatName = "";
     _preview = null;
     _isTooLarge = false;
  }
  
  /**
   * Constructor.
   * 
   * @param width       Width of image in pixels
   * @param height      Height of image in pixels
   * @param formatName  Name of format (GIF, PNG, ...)
   * @param preview     Optional preview icon
   * @param isTooLarge  True if image is too large to be displayed
   */
  ImageMetadata(int width, int height, String formatName, ImageIcon preview,
                boolean isTooLarge) {
    _width  = width;
    _height = height;
    _formatName = formatName;
    _preview    = preview;
    _isTooLarge = isTooLarge;
  }
  
  /**
   * Static method to create image metadata for an image file.
   * 
   * @param file   Image file
   * @return
   *   Image metadata, or null if the file does not contain an image
   */
  static ImageMetadata createMetadata(File file) {
    ImageMetadata meta = null;
    
    try {
      BufferedImage image = _imageProcessor.createImage(file, true);
      
      if (image != null) {
        meta = new ImageMetadata();
        
        ImageReader reader;
        // The reader is taken right after createImage, relying on the shared processor still
        // holding this file's state; sizes are for image index 0.
        reader = _imageProcessor.getLastImageReader();
        meta._width = reader.getWidth(0);
        meta._height = reader.getHeight(0);
        meta._formatName = reader.getFormatName();
        meta._preview = ImageProcessor.createImageIcon(image, 
                                                       MAX_PREVIEW_WIDTH, 
                                                       MAX_PREVIEW_HEIGHT);
      }
      else {
        // Any other failure reason leaves meta null, which callers see as not an image.
        int failed = _imageProcessor.getLastFailureReason();
        if (failed == ImageProcessor.FAILURE_TOO_LARGE) {
          meta = new ImageMetadata();
          
          ImageReader reader;
          reader = _imageProcessor.getLastImageReader();
          meta._width = reader.getWidth(0);
          meta._height = reader.getHeight(0);
          meta._formatName = reader.getFormatName();
          meta._isTooLarge = true;
        }
      }
    }
    catch (IOException ex) {
    }

    // An IOException from loading or from the reader also ends here with null.
    return meta;
  }
  
  /*
   * Static ImageProcessor instance shared by all calls to createMetadata().
   */
  private static ImageProcessor _imageProcessor = new ImageProcessor();
}
