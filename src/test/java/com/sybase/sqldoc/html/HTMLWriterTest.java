/*
 * Renders a sample XML description with HTMLWriter into a temporary folder and checks what it
 * writes. The set of files is checked for every combination of single-page and sort-by-name. SQL
 * text in the details must be escaped, and every href and src must reach a written file and, after
 * '#', an id inside it. Progress must never go back, and done must be reported exactly once.
 * Further tests check the Chinese texts under that default locale, and that an output path that is
 * a file throws without done.
 */
package com.sybase.sqldoc.html;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.sybase.sqldoc.ProgressReporter;
import com.sybase.sqldoc.SQLDocException;

class HTMLWriterTest {

  /**
   * Detail pages expected in multi-page mode in place of detail.html.
   */
  static final String[] PAGES = {"dba.log_call.html", "dba.nightly_cleanup.ev.html",
      "sales.list_orders.html", "sales.orders_insert.tr.html", "sales.small_orders.vi.html"};

  @TempDir Path dir;

  final List<Integer> progress = new ArrayList<>();
  final List<String> statuses = new ArrayList<>();
  int doneCalls;

  /**
   * The sample is read from a path relative to the working directory.
   */
  private void write(boolean isSinglePage, boolean sortByName, File out) throws Exception {
    new HTMLWriter(isSinglePage, sortByName).write(
        DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new File("examples/src/main/java/com/sybase/sqldoc/html/sample.xml")),
        out, new ProgressReporter() {
          public void setProgress(int value) { progress.add(value); }
          public void setStatusString(String status) { statuses.add(status); }
          public void done() { doneCalls++; }
        }, 60);
  }

  private String read(String name) throws Exception {
    return Files.readString(dir.resolve(name), StandardCharsets.UTF_8);
  }

  @ParameterizedTest
  @CsvSource({"true,true", "true,false", "false,true", "false,false"})
  void writesPagesWhoseLinksReachFilesAndAnchors(boolean isSinglePage, boolean sortByName) throws Exception {
    write(isSinglePage, sortByName, dir.toFile());

    Set<String> expected = new TreeSet<>(List.of("index.html", "procList.html"));
    if (isSinglePage) {
      expected.add("detail.html");
    } else {
      expected.addAll(List.of(PAGES));
    }
    // The expand and collapse images are written only when not sorting by name.
    if (!sortByName) {
      expected.addAll(List.of("collapse.png", "expand.png"));
    }
    assertEquals(expected, new TreeSet<>(List.of(dir.toFile().list())));

    String details = isSinglePage ? read("detail.html") : read("dba.log_call.html") + read("sales.small_orders.vi.html");
    // The & and < in the sample's SQL must appear as &amp; and &lt;.
    assertTrue(details.contains("(flags &amp; 1) = 1 and flags &lt; 16"), details);
    assertTrue(details.contains("where amount &lt; 100"), details);

    int links = 0;
    for (String page : expected) {
      if (!page.endsWith(".html")) {
        continue;
      }
      // Group 2 is the attribute value; a value with an empty part before '#' points into the same
      // page.
      Matcher href = Pattern.compile("(href|src)=\"([^\"]+)\"").matcher(read(page));
      while (href.find()) {
        String target = href.group(2);
        int hash = target.indexOf('#');
        String file = hash < 0 ? target : target.substring(0, hash);
        if (file.isEmpty()) {
          file = page;
        }
        assertTrue(expected.contains(file), page + " links to " + target);
        if (hash >= 0) {
          // The anchor must exist in the target as an id attribute.
          assertTrue(read(file).contains("id=\"" + target.substring(hash + 1) + "\""), page + " links to " + target);
        }
        links++;
      }
    }
    assertTrue(links >= 10, "links: " + links);
    // procList.html has one detail-targeted link per object, five in either mode.
    assertEquals(5, Pattern.compile("target=\"detail\"").matcher(read("procList.html")).results().count());

    // Progress values must never decrease, and the last one must be at most 99.
    for (int i = 1; i < progress.size(); i++) {
      assertTrue(progress.get(i) >= progress.get(i - 1), progress.toString());
    }
    assertTrue(progress.get(progress.size() - 1) <= 99, progress.toString());
    assertEquals(1, doneCalls);
  }

  @Test
  void chineseDefaultLocaleTakesHeadingsAndStatusFromTheChineseTable() throws Exception {
    Locale locale = Locale.getDefault();
    // The default locale is restored in finally, so later tests keep their own.
    Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
    try {
      write(true, true, dir.toFile());
    } finally {
      Locale.setDefault(locale);
    }
    assertTrue(read("procList.html").contains("<h3>过程和函数</h3>"));
    assertTrue(read("detail.html").contains("此过程调用:"));
    assertTrue(statuses.contains("正在写入 procList.html 的文件"), statuses.toString());
  }

  @Test
  void folderThatCannotBeWrittenThrowsWithoutDone() throws Exception {
    // A regular file is given where the output folder is expected.
    File notAFolder = Files.createFile(dir.resolve("file")).toFile();
    assertThrows(SQLDocException.class, () -> write(false, false, notAFolder));
    assertEquals(0, doneCalls);
  }
}
