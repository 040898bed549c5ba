/*
 * Wraps an input stream as a read-only JDBC Blob. The stream is read to its end once, into a byte
 * array, the first time the length or a byte range is needed. Later reads come from that array.
 * Every method that would search or change the value throws SQLFeatureNotSupportedException.
 */
package com.sybase.resultSetTable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Arrays;

/**
 * A read-only Blob over an input stream, for PreparedStatement.setBlob. The stream is read into
 * memory the first time the value's bytes or length are asked for.
 */
public class InputStreamBlob implements Blob {

  public InputStreamBlob(InputStream in) {
    _in = in;
  }

  /**
   * Loads the whole stream into memory only on the first call and returns the cached array after
   * that.
   */
  private byte[] bytes() throws SQLException {
    if (_bytes == null) {
      try {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        _in.transferTo(out);
        _bytes = out.toByteArray();
      }
      catch (IOException ex) {
        // The I/O failure is wrapped so that callers of the Blob methods see the SQLException that
        // JDBC expects.
        throw new SQLException(ex.getLocalizedMessage(), ex);
      }
    }
    return _bytes;
  }

  public long length() throws SQLException {
    return bytes().length;
  }

  public byte[] getBytes(long pos, int length) throws SQLException {
    // Blob positions start at 1, so pos 1 with length 3 copies indexes 0 to 2, and the end is
    // clipped to the data length.
    int start = (int) pos - 1;
    return Arrays.copyOfRange(bytes(), start, Math.min(bytes().length, start + length));
  }

  public InputStream getBinaryStream() throws SQLException {
    // Until the bytes are loaded this returns the original stream itself. After that, each call
    // gets a new stream over the cached copy.
    return (_bytes == null) ? _in : new ByteArrayInputStream(_bytes);
  }

  public InputStream getBinaryStream(long pos, long length) throws SQLException {
    return new ByteArrayInputStream(getBytes(pos, (int) length));
  }

  public long position(byte[] pattern, long start) throws SQLException {
    throw new SQLFeatureNotSupportedException();
  }

  public long position(Blob pattern, long start) throws SQLException {
    throw new SQLFeatureNotSupportedException();
  }

  public int setBytes(long pos, byte[] bytes) throws SQLException {
    throw new SQLFeatureNotSupportedException();
  }

  public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException {
    throw new SQLFeatureNotSupportedException();
  }

  public OutputStream setBinaryStream(long pos) throws SQLException {
    throw new SQLFeatureNotSupportedException();
  }

  public void truncate(long len) throws SQLException {
    throw new SQLFeatureNotSupportedException();
  }

  public void free() {
    _bytes = null;
  }

  private final InputStream _in;
  private byte[] _bytes;
}
