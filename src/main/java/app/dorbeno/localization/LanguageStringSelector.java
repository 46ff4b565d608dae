/*
 * Picks which per-language getter to call on a record, given a language code, across five record
 * types: Category, LanguageScriptStrings, SecondaryStrings, FallbackStrings and PhraseRecord. The
 * name and text methods send each listed code to that language's getter. The romanization methods
 * send a smaller set of codes to *Script getters. Every method returns getEnglish() for any code
 * it does not list, so an unknown code still yields a string. The class keeps no state, and the
 * caller supplies the record and the code on each call.
 */
package app.dorbeno.localization;

import app.phrase.model.Category;
import app.phrase.model.FallbackStrings;
import app.phrase.model.LanguageScriptStrings;
import app.phrase.model.PhraseRecord;
import app.phrase.model.SecondaryStrings;

/**
 * Maps language codes to localized string table entries.
 */
public class LanguageStringSelector {
    /**
     * Returns the Category's name in the given language. This mapping, like the
     * LanguageScriptStrings text mapping, calls the language's own getter for "am", "bn" and "lo";
     * the SecondaryStrings, FallbackStrings and PhraseRecord mappings return English for those
     * three codes.
     */
    public String getLocalizedName(Category category, String langCode) {

        // Matching is exact and case-sensitive, so "DE" or "pt-BR" match no case and fall to
        // English. A null langCode makes the String switch throw NullPointerException before any
        // getter runs, and every method in this class behaves the same way.
        switch (langCode) {
            case "af":
                return category.getAfrikaans();
            case "am":
                return category.getAmharic();
            case "ar":
                return category.getArabic();
            case "az":
                return category.getAzerbaijani();
            case "be":
                return category.getBelarusian();
            case "bg":
                return category.getBulgarian();
            case "bn":
                return category.getBengali();
            case "cs":
                return category.getCzech();
            case "da":
                return category.getDanish();
            case "de":
                return category.getGerman();
            case "el":
                return category.getGreek();
            case "es":
                return category.getSpanish();
            case "et":
                return category.getEstonian();
            case "fa":
                return category.getPersian();
            case "fi":
                return category.getFinnish();
            case "fr":
                return category.getFrench();
            // Both "he" and "iw" lead to the Hebrew getter. java.util.Locale has long reported
            // Hebrew as "iw", so either form of a device language code finds the translation.
            case "he":
            case "iw":
                return category.getHebrew();
            case "hi":
                return category.getHindi();
            case "hr":
                return category.getCroatian();
            case "hu":
                return category.getHungarian();
            case "hy":
                return category.getArmenian();
            // Indonesian is aliased the same way: "in" is the older form of "id" that
            // java.util.Locale reports.
            case "id":
            case "in":
                return category.getIndonesian();
            case "is":
                return category.getIcelandic();
            case "it":
                return category.getItalian();
            case "ja":
                return category.getJapanese();
            case "ka":
                return category.getGeorgian();
            case "kk":
                return category.getKazakh();
            case "km":
                return category.getKhmer();
            case "ko":
                return category.getKorean();
            case "lo":
                return category.getLao();
            // The three-letter ISO 639-2 code "lit" is accepted alongside "lt", so a caller
            // passing either form gets Lithuanian rather than the English default.
            case "lt":
            case "lit":
                return category.getLithuanian();
            case "lv":
                return category.getLatvian();
            case "ms":
                return category.getMalay();
            case "nb":
                return category.getNorwegian();
            case "nl":
                return category.getDutch();
            case "pl":
                return category.getPolish();
            case "pt":
                return category.getPortuguese();
            case "ro":
                return category.getRomanian();
            case "ru":
                return category.getRussian();
            case "sk":
                return category.getSlovak();
            case "sl":
                return category.getSlovenian();
            case "sr":
                return category.getSerbian();
            case "sv":
                return category.getSwedish();
            case "th":
                return category.getThai();
            case "tr":
                return category.getTurkish();
            case "uk":
                return category.getUkrainian();
            case "vi":
                return category.getVietnamese();
            case "zh":
                return category.getChinese();
            // Filipino and Yucatec Maya are matched only by their three-letter codes "fil" and
            // "yua". "fi" is a separate case for Finnish, so "fil" never reaches Finnish.
            case "fil":
                return category.getFilipino();
            case "yua":
                return category.getYucatecMaya();
            // "en" has no case in this switch and reaches English here. Every other unlisted or
            // region-tagged code ends up here as well, for example "zh-TW", which does not match
            // "zh".
            default:
                return category.getEnglish();
        }
    }

    /**
     * Returns the record's *Script string for the seventeen codes listed below, and the plain
     * English string for every other code. A caller therefore gets English whenever the code has
     * no script entry here, including every code that only the name and text methods list, such as
     * "de" or "fr".
     */
    public String getLocalizedRomanization(LanguageScriptStrings scriptNames, String langCode) {

        switch (langCode) {
            case "ar":
                return scriptNames.getArabicScript();
            case "be":
                return scriptNames.getBelarusianScript();
            case "bg":
                return scriptNames.getBulgarianScript();
            case "el":
                return scriptNames.getGreekScript();
            case "fa":
                return scriptNames.getPersianScript();
            case "hi":
                return scriptNames.getHindiScript();
            case "hy":
                return scriptNames.getArmenianScript();
            // Only "iw" is matched here, not "he". For the code "he", getLocalizedText returns the
            // Hebrew text while this method returns English; both need the same "he" case to stay
            // aligned.
            case "iw":
                return scriptNames.getHebrewScript();
            case "ja":
                return scriptNames.getJapaneseScript();
            case "ka":
                return scriptNames.getGeorgianScript();
            case "kk":
                return scriptNames.getKazakhScript();
            case "ko":
                return scriptNames.getKoreanScript();
            case "ru":
                return scriptNames.getRussianScript();
            case "th":
                return scriptNames.getThaiScript();
            case "uk":
                return scriptNames.getUkrainianScript();
            case "zh":
                return scriptNames.getChineseScript();
            case "yua":
                return scriptNames.getYucatecMayaScript();
            // The fallback is the English text field, not a script field. For unlisted codes this
            // method therefore returns the same string that getLocalizedText(scriptNames, "en")
            // returns.
            default:
                return scriptNames.getEnglish();
        }
    }

    /**
     * Covers the same codes as getLocalizedName(Category), but reads from LanguageScriptStrings, so
     * the two tables must keep the same getters for the mapping to stay parallel.
     */
    public String getLocalizedText(LanguageScriptStrings scriptNames, String langCode) {

        // As in the Category switch, "en" has no case of its own; it reaches getEnglish() through
        // the default, which gives the same result as an explicit case would.
        switch (langCode) {
            case "af":
                return scriptNames.getAfrikaans();
            case "am":
                // Amharic uses its own getter here, unlike getLocalizedText(PhraseRecord), which
                // returns English for "am".
                return scriptNames.getAmharic();
            case "ar":
                return scriptNames.getArabic();
            case "az":
                return scriptNames.getAzerbaijani();
            case "be":
                return scriptNames.getBelarusian();
            case "bg":
                return scriptNames.getBulgarian();
            case "bn":
                return scriptNames.getBengali();
            case "cs":
                return scriptNames.getCzech();
            case "da":
                return scriptNames.getDanish();
            case "de":
                return scriptNames.getGerman();
            case "el":
                return scriptNames.getGreek();
            case "es":
                return scriptNames.getSpanish();
            case "et":
                return scriptNames.getEstonian();
            case "fa":
                return scriptNames.getPersian();
            case "fi":
                return scriptNames.getFinnish();
            case "fr":
                return scriptNames.getFrench();
            case "he":
            case "iw":
                return scriptNames.getHebrew();
            case "hi":
                return scriptNames.getHindi();
            case "hr":
                return scriptNames.getCroatian();
            case "hu":
                return scriptNames.getHungarian();
            case "hy":
                return scriptNames.getArmenian();
            case "id":
            case "in":
                return scriptNames.getIndonesian();
            case "is":
                return scriptNames.getIcelandic();
            case "it":
                return scriptNames.getItalian();
            case "ja":
                return scriptNames.getJapanese();
            case "ka":
                return scriptNames.getGeorgian();
            case "kk":
                return scriptNames.getKazakh();
            case "km":
                return scriptNames.getKhmer();
            case "ko":
                return scriptNames.getKorean();
            case "lo":
                return scriptNames.getLao();
            case "lt":
            case "lit":
                return scriptNames.getLithuanian();
            case "lv":
                return scriptNames.getLatvian();
            case "ms":
                return scriptNames.getMalay();
            case "nb":
                return scriptNames.getNorwegian();
            case "nl":
                return scriptNames.getDutch();
            case "pl":
                return scriptNames.getPolish();
            case "pt":
                return scriptNames.getPortuguese();
            case "ro":
                return scriptNames.getRomanian();
            case "ru":
                return scriptNames.getRussian();
            case "sk":
                return scriptNames.getSlovak();
            case "sl":
                return scriptNames.getSlovenian();
            case "sr":
                return scriptNames.getSerbian();
            case "sv":
                return scriptNames.getSwedish();
            case "th":
                return scriptNames.getThai();
            case "tr":
                return scriptNames.getTurkish();
            case "uk":
                return scriptNames.getUkrainian();
            case "vi":
                return scriptNames.getVietnamese();
            case "zh":
                return scriptNames.getChinese();
            case "fil":
                return scriptNames.getFilipino();
            case "yua":
                return scriptNames.getYucatecMaya();
            default:
                return scriptNames.getEnglish();
        }
    }

    /**
     * Returns a SecondaryStrings entry for the code. Unlike the Category mapping, "am", "bn" and
     * "lo" call getEnglish() instead of a language getter. "en" has an explicit case that returns
     * the same value as the default.
     */
    public String getLocalizedName(SecondaryStrings secondaryNames, String langCode) {

        switch (langCode) {
            case "af": //AFRIKAANS
                return secondaryNames.getAfrikaans();
            // Amharic reads the English field, so an Amharic code gets English text from these
            // entries even though the Category name for "am" uses getAmharic().
            case "am": //AMHARIC
                return secondaryNames.getEnglish();
            case "ar": //ARABIC
                return secondaryNames.getArabic();
            case "az": //AZERBAIJANI
                return secondaryNames.getAzerbaijani();
            case "be": //BELARUSIAN
                return secondaryNames.getBelarusian();
            case "bg": //BULGARIAN
                return secondaryNames.getBulgarian();
            // Bengali also returns English here; "bn" never reaches a Bengali getter in this
            // mapping.
            case "bn": //BENGALI
                return secondaryNames.getEnglish();
            case "cs": //CZECH
                return secondaryNames.getCzech();
            case "da": //DANISH
                return secondaryNames.getDanish();
            case "de": //GERMAN
                return secondaryNames.getGerman();
            case "el": // GREEK
                return secondaryNames.getGreek();
            // The explicit "en" case returns the same value as the default branch. Removing it
            // would not change any result.
            case "en": // ENGLISH
                return secondaryNames.getEnglish();
            case "es": // SPANISH
                return secondaryNames.getSpanish();
            case "et": // ESTONIAN
                return secondaryNames.getEstonian();
            case "fa": // PERSIAN
                return secondaryNames.getPersian();
            case "fi": // FINNISH
                return secondaryNames.getFinnish();
            case "fil": // FILIPINO
                return secondaryNames.getFilipino();
            case "fr": // FRENCH
                return secondaryNames.getFrench();
            // Hebrew accepts "he" and "iw", matching the aliases used in the Category and text
            // mappings.
            case "he":
            case "iw": // HEBREW
                return secondaryNames.getHebrew();
            case "hi": // HINDI
                return secondaryNames.getHindi();
            case "hr":
                return secondaryNames.getCroatian();
            case "hu": // HUNGARIAN
                return secondaryNames.getHungarian();
            case "hy": // ARMENIAN
                return secondaryNames.getArmenian();
            // "id" and "in" share the Indonesian branch, as in the other name mappings.
            case "id":
            case "in": // INDONESIAN
                return secondaryNames.getIndonesian();
            case "is": // ICELANDIC
                return secondaryNames.getIcelandic();
            case "it": // ITALIAN
                return secondaryNames.getItalian();
            case "ja": // JAPANESE
                return secondaryNames.getJapanese();
            case "ka": //GEORGIAN
                return secondaryNames.getGeorgian();
            case "kk": //KAZAKH
                return secondaryNames.getKazakh();
            case "km": // KHMER
                return secondaryNames.getKhmer();
            case "ko": // KOREAN
                return secondaryNames.getKorean();
            // Lao returns English here as well, whereas the Category and LanguageScriptStrings
            // mappings call getLao().
            case "lo": // LAO
                return secondaryNames.getEnglish();
            // "lt" and the three-letter "lit" both reach the Lithuanian getter.
            case "lt":
            case "lit":// LITHUANIAN
                return secondaryNames.getLithuanian();
            case "lv": // LATVIAN
                return secondaryNames.getLatvian();
            case "ms": // MALAY
                return secondaryNames.getMalay();
            case "nb": // NORWEGIAN
                return secondaryNames.getNorwegian();
            case "nl": // DUTCH
                return secondaryNames.getDutch();
            case "pl": // POLISH
                return secondaryNames.getPolish();
            case "pt": // PORTUGUESE
                return secondaryNames.getPortuguese();
            case "ro": //ROMANIAN
                return secondaryNames.getRomanian();
            case "ru": // RUSSIAN
                return secondaryNames.getRussian();
            case "sk": // SLOVAK
                return secondaryNames.getSlovak();
            case "sl": // SLOVENIAN
                return secondaryNames.getSlovenian();
            case "sr": //SERBIAN
                return secondaryNames.getSerbian();
            case "sv": // SWEDISH
                return secondaryNames.getSwedish();
            case "th": // THAI
                return secondaryNames.getThai();
            case "tr": // TURKISH
                return secondaryNames.getTurkish();
            case "uk": //UKRAINIAN
                return secondaryNames.getUkrainian();
            case "yua": //YUCATEC MAYAN
                return secondaryNames.getYucatecMaya();
            // "vi" and "zh" come after "yua" in this switch. String cases are matched by value and
            // not in order, so their position does not affect the result.
            case "vi":
                return secondaryNames.getVietnamese();
            case "zh":
                return secondaryNames.getChinese();
            // Unlisted codes, uppercase ones such as "EN" included, return English.
            default:
                return secondaryNames.getEnglish();
        }
    }

    /**
     * Same mapping as getLocalizedName(SecondaryStrings), including English for "am", "bn" and "lo"; a change to
     * one table's branches needs the same change in the other to keep them consistent.
     */
    public String getLocalizedName(FallbackStrings fallbackNames, String langCode) {

        // Example: "bn" returns fallbackNames.getEnglish(), the same as an unknown code like "xx",
        // while "de" returns getGerman().
        switch (langCode) {
            case "af": //AFRIKAANS
                return fallbackNames.getAfrikaans();
            case "am": //AMHARIC
                return fallbackNames.getEnglish();
            case "ar": //ARABIC
                return fallbackNames.getArabic();
            case "az": //AZERBAIJANI
                return fallbackNames.getAzerbaijani();
            case "be": //BELARUSIAN
                return fallbackNames.getBelarusian();
            case "bg": //BULGARIAN
                return fallbackNames.getBulgarian();
            case "bn": //BENGALI
                return fallbackNames.getEnglish();
            case "cs": //CZECH
                return fallbackNames.getCzech();
            case "da": //DANISH
                return fallbackNames.getDanish();
            case "de": //GERMAN
                return fallbackNames.getGerman();
            case "el": // GREEK
                return fallbackNames.getGreek();
            case "en": // ENGLISH
                return fallbackNames.getEnglish();
            case "es": // SPANISH
                return fallbackNames.getSpanish();
            case "et": // ESTONIAN
                return fallbackNames.getEstonian();
            case "fa": // PERSIAN
                return fallbackNames.getPersian();
            case "fi": // FINNISH
                return fallbackNames.getFinnish();
            case "fil": // FILIPINO
                return fallbackNames.getFilipino();
            case "fr": // FRENCH
                return fallbackNames.getFrench();
            case "he":
            case "iw": // HEBREW
                return fallbackNames.getHebrew();
            case "hi": // HINDI
                return fallbackNames.getHindi();
            // Croatian is matched only by "hr"; no alias is listed.
            case "hr": // Croat
                return fallbackNames.getCroatian();
            case "hu": // HUNGARIAN
                return fallbackNames.getHungarian();
            case "hy": // ARMENIAN
                return fallbackNames.getArmenian();
            case "id":
            case "in": // INDONESIAN
                return fallbackNames.getIndonesian();
            case "is": // ICELANDIC
                return fallbackNames.getIcelandic();
            case "it": // ITALIAN
                return fallbackNames.getItalian();
            case "ja": // JAPANESE
                return fallbackNames.getJapanese();
            case "ka": //GEORGIAN
                return fallbackNames.getGeorgian();
            case "kk": //KAZAKH
                return fallbackNames.getKazakh();
            case "km": // KHMER
                return fallbackNames.getKhmer();
            case "ko": // KOREAN
                return fallbackNames.getKorean();
            case "lo": // LAO
                return fallbackNames.getEnglish();
            case "lt":
            case "lit":// LITHUANIAN
                return fallbackNames.getLithuanian();
            case "lv": // LATVIAN
                return fallbackNames.getLatvian();
            case "ms": // MALAY
                return fallbackNames.getMalay();
            case "nb": // NORWEGIAN
                return fallbackNames.getNorwegian();
            case "nl": // DUTCH
                return fallbackNames.getDutch();
            case "pl": // POLISH
                return fallbackNames.getPolish();
            case "pt": // PORTUGUESE
                return fallbackNames.getPortuguese();
            case "ro": //ROMANIAN
                return fallbackNames.getRomanian();
            case "ru": // RUSSIAN
                return fallbackNames.getRussian();
            case "sk": // SLOVAK
                return fallbackNames.getSlovak();
            case "sl": // SLOVENIAN
                return fallbackNames.getSlovenian();
            case "sr": //SERBIAN
                return fallbackNames.getSerbian();
            case "sv": // SWEDISH
                return fallbackNames.getSwedish();
            case "th": // THAI
                return fallbackNames.getThai();
            case "tr": // TURKISH
                return fallbackNames.getTurkish();
            case "uk": //UKRAINIAN
                return fallbackNames.getUkrainian();
            case "yua": //YUCATEC MAYAN
                return fallbackNames.getYucatecMaya();
            case "vi":
                return fallbackNames.getVietnamese();
            case "zh":
                return fallbackNames.getChinese();
            // Any code missing from the list above, including region-tagged forms, returns the
            // English string.
            default:
                return fallbackNames.getEnglish();
        }
    }

    /**
     * Same code set as getLocalizedRomanization(LanguageScriptStrings), read from a PhraseRecord; "he" is not listed and
     * falls to English here too.
     */
    public String getLocalizedRomanization(PhraseRecord phrase, String langCode) {

        // Example: "ja" returns phrase.getJapaneseScript(), while "ja-JP" matches no case and
        // returns phrase.getEnglish(), not the Japanese script.
        switch (langCode) {
            case "ar":
                return phrase.getArabicScript();
            case "be":
                return phrase.getBelarusianScript();
            case "bg":
                return phrase.getBulgarianScript();
            case "el":
                return phrase.getGreekScript();
            case "fa":
                return phrase.getPersianScript();
            case "hi":
                return phrase.getHindiScript();
            case "hy":
                return phrase.getArmenianScript();
            // Only "iw" reaches getHebrewScript(). For the same code "he",
            // getLocalizedText(phrase, "he") returns the Hebrew text while this method returns
            // English.
            case "iw":
                return phrase.getHebrewScript();
            case "ja":
                return phrase.getJapaneseScript();
            case "ka":
                return phrase.getGeorgianScript();
            case "kk":
                return phrase.getKazakhScript();
            case "ko":
                return phrase.getKoreanScript();
            case "ru":
                return phrase.getRussianScript();
            case "th":
                return phrase.getThaiScript();
            case "uk":
                return phrase.getUkrainianScript();
            case "zh":
                return phrase.getChineseScript();
            case "yua":
                return phrase.getYucatecMayaScript();
            // Every code not listed, Latin-alphabet languages such as "de" among them, returns the
            // English text instead of a script string.
            default:
                return phrase.getEnglish();
        }
    }

    /**
     * Mirrors getLocalizedName(SecondaryStrings) for a single phrase: "am", "bn" and "lo" return the English
     * string, while getLocalizedText(LanguageScriptStrings) returns the language-specific getter for those codes.
     */
    public String getLocalizedText(PhraseRecord phrase, String langCode) {

        // Like the SecondaryStrings mapping, "en" has its own case here and returns the same value
        // as the default.
        switch (langCode) {
            case "af":
                return phrase.getAfrikaans();
            // Amharic returns the English phrase; there is no getAmharic() call for PhraseRecord
            // in this class.
            case "am":
                return phrase.getEnglish();
            case "ar":
                return phrase.getArabic();
            case "az":
                return phrase.getAzerbaijani();
            case "be":
                return phrase.getBelarusian();
            case "bg":
                return phrase.getBulgarian();
            // Bengali likewise returns the English phrase.
            case "bn":
                return phrase.getEnglish();
            case "cs":
                return phrase.getCzech();
            case "da":
                return phrase.getDanish();
            case "de":
                return phrase.getGerman();
            case "el":
                return phrase.getGreek();
            case "en":
                return phrase.getEnglish();
            case "es":
                return phrase.getSpanish();
            case "et":
                return phrase.getEstonian();
            case "fa":
                return phrase.getPersian();
            case "fi":
                return phrase.getFinnish();
            case "fil":
                return phrase.getFilipino();
            case "fr":
                return phrase.getFrench();
            // "he" and "iw" both return the Hebrew phrase, although the romanization method for
            // PhraseRecord accepts only "iw".
            case "he":
            case "iw":
                return phrase.getHebrew();
            case "hi":
                return phrase.getHindi();
            case "hr":
                return phrase.getCroatian();
            case "hu":
                return phrase.getHungarian();
            case "hy":
                return phrase.getArmenian();
            case "id":
            case "in":
                return phrase.getIndonesian();
            case "is":
                return phrase.getIcelandic();
            case "it":
                return phrase.getItalian();
            case "ja":
                return phrase.getJapanese();
            case "ka":
                return phrase.getGeorgian();
            case "kk":
                return phrase.getKazakh();
            case "km":
                return phrase.getKhmer();
            case "ko":
                return phrase.getKorean();
            // Lao returns the English phrase, matching the SecondaryStrings and FallbackStrings
            // mappings.
            case "lo":
                return phrase.getEnglish();
            // "lt" and "lit" both return the Lithuanian phrase.
            case "lt":
            case "lit":
                return phrase.getLithuanian();
            case "lv":
                return phrase.getLatvian();
            case "ms":
                return phrase.getMalay();
            case "nb":
                return phrase.getNorwegian();
            case "nl":
                return phrase.getDutch();
            case "pl":
                return phrase.getPolish();
            case "pt":
                return phrase.getPortuguese();
            case "ro":
                return phrase.getRomanian();
            case "ru":
                return phrase.getRussian();
            case "sk":
                return phrase.getSlovak();
            case "sl":
                return phrase.getSlovenian();
            case "sr":
                return phrase.getSerbian();
            case "sv":
                return phrase.getSwedish();
            case "th":
                return phrase.getThai();
            case "tr":
                return phrase.getTurkish();
            case "uk":
                return phrase.getUkrainian();
            case "vi":
                return phrase.getVietnamese();
            case "zh":
                return phrase.getChinese();
            case "yua":
                return phrase.getYucatecMaya();
            // Every unlisted code returns the English phrase, so a caller always receives the
            // value from one of the getters shown above.
            default:
                return phrase.getEnglish();
        }
    }
}
