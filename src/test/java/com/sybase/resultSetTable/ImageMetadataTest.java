/*
 * Writes images with ImageIO into a temporary folder, then checks what
 * ImageMetadata.createMetadata reads from them: pixel size, format name and an aspect-keeping
 * preview. An image past the size bound is flagged and gets no preview, and a file that is not an
 * image gives null.
 */
package com.sybase.resultSetTable;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageMetadataTest {

  @TempDir Path dir;

  private File write(BufferedImage image, String format) throws Exception {
    File file = dir.resolve("image." + format).toFile();
    assertTrue(ImageIO.write(image, format, file));
    return file;
  }

  @Test
  void pngAndJpegGiveSizeFormatAndPreviewWithinBoundsKeepingAspect() throws Exception {
    ImageMetadata png = ImageMetadata.createMetadata(
        write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_ARGB), "png"));
    assertEquals(200, png._width);
    assertEquals(100, png._height);
    assertEquals("png", png._formatName.toLowerCase());
    // Both previews fit a 96 by 72 box. min(96/200, 72/100) = 0.48 turns 200x100 into 96x48, and
    // min(96/100, 72/300) = 0.24 turns 100x300 into 24x72.
    assertEquals(96, png._preview.getIconWidth());
    assertEquals(48, png._preview.getIconHeight());
    assertFalse(png._isTooLarge);

    ImageMetadata jpeg = ImageMetadata.createMetadata(
        write(new BufferedImage(100, 300, BufferedImage.TYPE_INT_RGB), "jpg"));
    assertEquals(100, jpeg._width);
    assertEquals(300, jpeg._height);
    assertEquals("jpeg", jpeg._formatName.toLowerCase());
    assertEquals(24, jpeg._preview.getIconWidth());
    assertEquals(72, jpeg._preview.getIconHeight());
  }

  @Test
  void imagePastTheBoundKeepsSizeAndFormatWithFlagAndNoPreview() throws Exception {
    // A one-bit image keeps the written file small, so the flag follows the 5000 by 4000 pixel
    // size rather than the file size.
    ImageMetadata meta = ImageMetadata.createMetadata(
        write(new BufferedImage(5000, 4000, BufferedImage.TYPE_BYTE_BINARY), "png"));
    assertEquals(5000, meta._width);
    assertEquals(4000, meta._height);
    assertEquals("png", meta._formatName.toLowerCase());
    assertTrue(meta._isTooLarge);
    assertNull(meta._preview);
  }

  @Test
  void textFileIsNoImage() throws Exception {
    // Any text content serves, as long as ImageIO cannot read the file as an image.
    Path text = Files.writeString(dir.resolve("notes.txt"), "not an image\n");
    assertNull(ImageMetadata.createMetadata(text.toFile()));
  }
}
