/*
 * Checks small form and formatting helpers: HTML hidden fields under each model, PrintFormat
 * templates filled from a map, locale choice from an Accept-Language header, and a file helper.
 * The locale test also runs eight threads at once against one set of keys to check that lookups
 * made together agree.
 */
package panther.util.unicon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class FormsTest {
  @Test
  void hiddenFieldRendersByItsModel() {
    assertEquals("<INPUT TYPE=HIDDEN NAME=\"id\" VALUE=\"7\">", new HiddenField("id", "7").toString());
    // In ReadOnly the value is also printed as visible text after the field. Null name and value
    // render as empty quotes.
    assertEquals("<INPUT TYPE=HIDDEN NAME=\"id\" VALUE=\"7\">7", new HiddenField("id", "7", Model.ReadOnly).toString());
    assertEquals("<INPUT TYPE=HIDDEN NAME=\"\" VALUE=\"\">", new HiddenField(null, null, Model.Edit).toString());
  }

  @Test
  void printFormatFillsATemplateFromAMap() {
    PrintFormat format = new PrintFormat("Dear {name}, you scored {score}.");
    format.setDefaultValue("?");
    Map map = new HashMap();
    map.put("name", "Ann");
    // "score" is missing, so the default set on the format fills it in.
    assertEquals("Dear Ann, you scored ?.", format.format(map));
    map.put("DEFAULT_VALUE", "-");
    map.put("score", 90);
    // Both keys are now present, so neither default is used, and the Integer 90 prints as its
    // digits.
    assertEquals("Dear Ann, you scored 90.", format.format(map));
  }

  @Test
  void printFormatPlaceholdersAdjacentUnclosedAndOwnDelimiters() {
    Map map = new HashMap();
    map.put("a", "1");
    map.put("b", "2");
    assertEquals("12", new PrintFormat("{a}{b}").format(map));
    // "{b" has no closing brace, so it is copied literally. With "$" as both delimiters, braces
    // are plain text: "<$a$>" becomes "<1>" and "{b}" stays.
    assertEquals("x1 {b", new PrintFormat("x{a} {b").format(map));
    assertEquals("<1>{b}2", new PrintFormat("<$a$>{b}$b$", "$", "$").format(map));
  }

  @Test
  void localeCollectionFollowsAcceptLanguage() {
    LocaleCollection french = LocaleCollection.getLocaleCollection("fr-CA;q=0.8, de", List.of("de-DE", "fr-FR"), "Main");
    // The header lists fr-CA and de, and fr-FR from the available list is the one expected. Its
    // numbers use a decimal comma and no grouping.
    assertEquals("fr_FR", french.getLocale().toString());
    assertEquals("1234,5", french.getNumberFormat().format(1234.5));
    // The month argument is zero-based, so 11 is December.
    assertEquals("2026-12-17", french.getDateFormat().format(new java.util.GregorianCalendar(2026, 11, 17).getTime()));
    // "ja" matches nothing available, so the language falls back to "en".
    assertEquals("en", LocaleCollection.getLocaleCollection("ja", List.of("de-DE"), "Main").getLanguage());
  }

  @Test
  void threadsAskingAtOnceShareEachLocaleCollection() throws Exception {
    Set<LocaleCollection> seen = ConcurrentHashMap.newKeySet();
    Callable<Object> lookUps = () -> {
      for (int key = 0; key < 300; key++)
        seen.add(LocaleCollection.getLocaleCollection("de", List.of("de-DE"), "Race" + key));
      return null;
    };
    ExecutorService threads = Executors.newFixedThreadPool(8);
    for (Future<Object> done : threads.invokeAll(Collections.nCopies(8, lookUps))) done.get();
    threads.shutdown();
    assertEquals(300, seen.size());
  }

  @Test
  void aTargetWithoutADirectoryPartNeedsNoParent() {
    File bare = new File("copy.txt");
    // "copy.txt" has no parent directory, so the same File comes back and nothing is created.
    assertSame(bare, FileUtil.ensureDirExistsForFile(bare));
    assertFalse(bare.exists());
  }
}
