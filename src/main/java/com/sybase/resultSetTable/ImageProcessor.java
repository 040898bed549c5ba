package com.sybase.resultSetTable;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.ImageIcon;

/**
 * Loads images from files with javax.imageio. After each createImage call the reader that was used
 * keeps the file's input, so its size and format can still be asked for, and the reason of a
 * failure is kept.
 */
class ImageProcessor {

  /** The largest image, in pixels (width x height), that createImage decodes when asked to check. */
  static final long MAX_PIXELS = 4096L * 4096L;

  static final int FAILURE_NONE = 0;
  /** The image is too large to be loaded. */
  static final int FAILURE_TOO_LARGE = 1;
  /** No image reader understands the file. */
  static final int FAILURE_NO_READER = 2;
  /** The reader could not decode the image. */
  static final int FAILURE_READ_ERROR = 3;

  ImageProcessor() {
  }

  /**
   * Reads image 0 of the file.
   *
   * @param file      the image file
   * @param checkSize if true, an image of more than MAX_PIXELS pixels is not decoded
   * @return the image, or null on failure (see getLastFailureReason)
   */
  BufferedImage createImage(File file, boolean checkSize) throws IOException {
    disposeLastImageReader();
    ImageInputStream in = ImageIO.createImageInputStream(file);
    Iterator<ImageReader> readers = (in != null) ? ImageIO.getImageReaders(in) : null;
    if (readers == null || !readers.hasNext()) {
      if (in != null)
        in.close();
      _lastFailureReason = FAILURE_NO_READER;
      return null;
    }

    _lastImageReader = readers.next();
    _lastImageReader.setInput(in);
    _lastFailureReason = FAILURE_READ_ERROR;
    if (checkSize
        && (long) _lastImageReader.getWidth(0) * _lastImageReader.getHeight(0) > MAX_PIXELS) {
      _lastFailureReason = FAILURE_TOO_LARGE;
      return null;
    }
    BufferedImage image = _lastImageReader.read(0);
    _lastFailureReason = FAILURE_NONE;
    return image;
  }

  ImageReader getLastImageReader() {
    return _lastImageReader;
  }

  int getLastFailureReason() {
    return _lastFailureReason;
  }

  /**
   * @return an icon of the image scaled down, keeping its aspect ratio, to fit within the bounds;
   *         a smaller image keeps its size.
   */
  static ImageIcon createImageIcon(BufferedImage image, int maxWidth, int maxHeight) {
    double scale = Math.min(1.0, Math.min(maxWidth / (double) image.getWidth(),
                                          maxHeight / (double) image.getHeight()));
    int width = Math.max(1, (int) Math.round(image.getWidth() * scale));
    int height = Math.max(1, (int) Math.round(image.getHeight() * scale));
    BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = scaled.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    g.drawImage(image, 0, 0, width, height, null);
    g.dispose();
    return new ImageIcon(scaled);
  }

  private void disposeLastImageReader() throws IOException {
    if (_lastImageReader != null) {
      Object input = _lastImageReader.getInput();
      _lastImageReader.dispose();
      _lastImageReader = null;
      if (input instanceof ImageInputStream)
        ((ImageInputStream) input).close();
    }
  }

  private ImageReader _lastImageReader;
  private int _lastFailureReason = FAILURE_NONE;
}
