/*
 * Builds and caches a Locale with its number, currency, date, time and date-time formatters, one
 * per negotiated language and resource name. getLanguage matches an Accept-Language style string
 * against the supported list. getLanguageAndCountry splits the result at its dash into the
 * Locale's parts. getLocaleCollection then stores the new instance in a static map under a
 * class-wide lock. Every caller asking for the same key gets the same shared instance and
 * formatters.
 */
package panther.util.unicon;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

public class LocaleCollection {
  protected LocaleCollection(Locale locale, NumberFormat numberFormat, NumberFormat currencyFormat, DateFormat dateFormat, DateFormat timeFormat, DateFormat dateTimeFormat, String language, String languagePart, String countryPart) {
    this.locale = locale;
    this.numberFormat = numberFormat;
    this.currencyFormat = currencyFormat;
    this.dateFormat = dateFormat;
    this.timeFormat = timeFormat;
    this.dateTimeFormat = dateTimeFormat;
    this.language = language;
    this.languagePart = languagePart;
    this.countryPart = countryPart;
  }

  protected static void init() {
    collections = new HashMap();
  }

  public static synchronized LocaleCollection getLocaleCollection(String acceptLanguage, List languages, String resource) {
    // The map is created lazily on first use. Because the method is synchronized, that creation
    // and the get-then-put below cannot interleave between callers.
    if (collections == null) init();
    String language = getLanguage(acceptLanguage, languages);

    // The cache key joins language and resource with no separator, so "en-US" and "Main" give
    // "en-USMain".
    String mapLanguage = language + resource;
    LocaleCollection collection = (LocaleCollection) collections.get(mapLanguage);
    if (collection == null) {
      String[] languageCountry = getLanguageAndCountry(language);
      String lang = languageCountry[0];
      String country = languageCountry[1];
      Locale locale = new Locale(lang, country);
      collection = new LocaleCollection(locale, NumberFormat.getInstance(locale), NumberFormat.getCurrencyInstance(locale), new SimpleDateFormat("yyyy-MM-dd", locale), new SimpleDateFormat("HH:mm", locale), new SimpleDateFormat("yyyy-MM-dd:HH:mm", locale), language, lang, country);
      // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
      // over. Turning grouping off drops thousands separators, so 1234.5 formats as "1234.5"
      // rather than "1,234.5".
      collection.getDateFormat().setLenient(false);
      collection.getTimeFormat().setLenient(false);
      collection.getDateTimeFormat().setLenient(false);
      collection.getNumberFormat().setGroupingUsed(false);
      collection.getCurrencyFormat().setGroupingUsed(false);
      collections.put(mapLanguage, collection);
    }

    return collection;
  }

  /**
   * "Main" becomes "properties.MainResources".
   */
  public static String getBundleName(String bundle) {
    StringBuffer result = new StringBuffer();
    result.append("properties.").append(bundle).append("Resources");
    return result.toString();
  }

  /**
   * Makes two rounds over the header tokens. Round one needs an exact case-insensitive match with
   * a list entry, and round two compares only the first two letters of each side. With header
   * "en-GB;q=0.8, fr" and list ["en-US", "de"], round one finds nothing and round two matches "en"
   * to "en-US". The value returned is the list's own entry. A null header, an empty list or no
   * match gives defaultLanguage.
   */
  public static String getLanguage(String acceptLanguage, List languages) {
    if (acceptLanguage == null) return defaultLanguage;
    boolean found = false;
    boolean checkFull = true;
    String language = defaultLanguage;
    for (int round = 0; round < 2 && !found; ++round) {
      // Tokens split on commas and spaces, and any ";q=..." suffix is cut off below. The q weights
      // are never used, so header order decides the match.
      StringTokenizer acceptLanguages = new StringTokenizer(acceptLanguage, ", ");
      while (!found && acceptLanguages.hasMoreTokens()) {
	language = acceptLanguages.nextToken();
	int semicolon = language.indexOf(";");
	if (semicolon != -1) language = language.substring(0, semicolon);
	if (!checkFull && language.length() > 2) language = language.substring(0, 2);
	for (int i = 0; i < languages.size() && !found; ++i) {
	  if (checkFull) {
	    if (language.equalsIgnoreCase((String) languages.get(i))) {
	      language = (String) languages.get(i);
	      found = true;
	    }
	  } else {
	    // Each list entry needs at least two characters for this prefix comparison.
	    if (language.equalsIgnoreCase(((String) languages.get(i)).substring(0, 2))) {
	      language = (String) languages.get(i);
	      found = true;
	    }
	  }
	}
      }
      checkFull = false;
    }

    if (!found) language = defaultLanguage;
    return language;
  }

  /**
   * Splits at the first dash only. "en-US" gives ["en", "US"], "zh-Hant-TW" gives ["zh",
   * "Hant-TW"], and "en" gives ["en", ""].
   */
  public static String[] getLanguageAndCountry(String language) {
    String[] returnValue = new String[]{language, ""};
    int dash = language.indexOf("-");
    if (dash != -1) {
      returnValue[0] = language.substring(0, dash);
      returnValue[1] = language.substring(dash + 1);
    }
    return returnValue;
  }

  public static String getDefaultLanguage() {
    return defaultLanguage;
  }

  public static void setDefaultLanguage(String language) {
    defaultLanguage = language;
  }

  public Locale getLocale() {
    return locale;
  }

  public NumberFormat getNumberFormat() {
    return numberFormat;
  }

  public NumberFormat getCurrencyFormat() {
    return currencyFormat;
  }

  public DateFormat getDateFormat() {
    return dateFormat;
  }

  public DateFormat getTimeFormat() {
    return timeFormat;
  }

  public DateFormat getDateTimeFormat() {
    return dateTimeFormat;
  }

  public String getLanguage() {
    return language;
  }

  public String getLanguagePart() {
    return languagePart;
  }

  public String getCountryPart() {
    return countryPart;
  }

  /**
   * The instance is cached and shared, so this change is seen by every later caller that asks for
   * the same language and resource.
   */
  public void setLanguage(String language) {
    this.language = language;
  }

  protected Locale locale;
  protected NumberFormat numberFormat;
  protected NumberFormat currencyFormat;
  protected DateFormat dateFormat;
  protected DateFormat timeFormat;
  protected DateFormat dateTimeFormat;
  protected String language;
  protected String languagePart;
  protected String countryPart;

  /**
   * getLanguage returns this whenever negotiation fails. Collections already in the cache are not
   * rebuilt when it changes.
   */
  protected static String defaultLanguage = "en";
  static Map collections = null;
}
