/*
 * Realm model of one vocabulary group title, with one column per language read through
 * per-language getters and never written from this class. It has 48 language columns, three fewer
 * than Category and LanguageScriptStrings: there is no Amharic, Bengali or Lao field or getter
 * here. Code that picks a title by language therefore needs its own answer for those three codes.
 * For a managed object, Realm routes the getters to the stored row.
 */
package app.phrase.model;

import io.realm.RealmObject;

/**
 * A vocabulary group title: Realm table VocabularyHeader; columns are the field names, texts lanXx per language code
 * (MainActivity's list).
 */
public class FallbackStrings extends RealmObject {
    /**
     * Each lanXx column holds the group title in language Xx, and an unset column reads back as
     * null.
     */
    private String lanEn;
    private String lanAf;
    private String lanAr;
    /**
     * Armenian follows Arabic directly here, while Category and LanguageScriptStrings put Amharic
     * between them.
     */
    private String lanHy;
    private String lanAz;
    private String lanBe;
    private String lanBg;
    /**
     * Yucatec Maya follows Bulgarian here because this model has no Bengali column.
     */
    private String lanYua;
    private String lanZh;
    private String lanHr;
    private String lanCs;
    private String lanDa;
    private String lanNl;
    private String lanEt;
    private String lanFil;
    private String lanFi;
    private String lanFr;
    private String lanDe;
    private String lanKa;
    private String lanEl;
    private String lanHe;
    private String lanHi;
    private String lanHu;
    private String lanIs;
    private String lanId;
    private String lanIt;
    private String lanJa;
    private String lanKk;
    private String lanKm;
    private String lanKo;
    private String lanLv;
    /**
     * Lithuanian follows Latvian directly, with no Lao column between them as in the other two
     * models.
     */
    private String lanLt;
    private String lanMs;
    private String lanNb;
    private String lanFa;
    private String lanPl;
    private String lanPt;
    private String lanRo;
    private String lanRu;
    private String lanSr;
    private String lanSk;
    private String lanSl;
    private String lanEs;
    private String lanSv;
    private String lanTh;
    private String lanTr;
    private String lanUk;
    private String lanVi;

    /**
     * Every getter returns its column as stored, and none falls back to another language when the
     * value is null or empty.
     */
    public String getEnglish() {
        return lanEn;
    }

    public String getAfrikaans() {
        return lanAf;
    }

    public String getArabic() {
        return lanAr;
    }

    public String getArmenian() {
        return lanHy;
    }

    public String getAzerbaijani() {
        return lanAz;
    }

    public String getBelarusian() {
        return lanBe;
    }

    public String getBulgarian() {
        return lanBg;
    }

    /**
     * Reads the three-letter yua column.
     */
    public String getYucatecMaya() {
        return lanYua;
    }

    public String getChinese() {
        return lanZh;
    }

    public String getCroatian() {
        return lanHr;
    }

    public String getCzech() {
        return lanCs;
    }

    public String getDanish() {
        return lanDa;
    }

    public String getDutch() {
        return lanNl;
    }

    public String getEstonian() {
        return lanEt;
    }

    /**
     * Reads the three-letter fil column.
     */
    public String getFilipino() {
        return lanFil;
    }

    public String getFinnish() {
        return lanFi;
    }

    public String getFrench() {
        return lanFr;
    }

    public String getGerman() {
        return lanDe;
    }

    public String getGeorgian() {
        return lanKa;
    }

    public String getGreek() {
        return lanEl;
    }

    public String getHebrew() {
        return lanHe;
    }

    public String getHindi() {
        return lanHi;
    }

    public String getHungarian() {
        return lanHu;
    }

    public String getIcelandic() {
        return lanIs;
    }

    public String getIndonesian() {
        return lanId;
    }

    public String getItalian() {
        return lanIt;
    }

    public String getJapanese() {
        return lanJa;
    }

    public String getKazakh() {
        return lanKk;
    }

    public String getKhmer() {
        return lanKm;
    }

    public String getKorean() {
        return lanKo;
    }

    public String getLatvian() {
        return lanLv;
    }

    public String getLithuanian() {
        return lanLt;
    }

    public String getMalay() {
        return lanMs;
    }

    /**
     * The getter name carries no code, so only the field name nb has to match the stored column.
     */
    public String getNorwegian() {
        return lanNb;
    }

    public String getPersian() {
        return lanFa;
    }

    public String getPolish() {
        return lanPl;
    }

    public String getPortuguese() {
        return lanPt;
    }

    public String getRomanian() {
        return lanRo;
    }

    public String getRussian() {
        return lanRu;
    }

    public String getSerbian() {
        return lanSr;
    }

    public String getSlovak() {
        return lanSk;
    }

    public String getSlovenian() {
        return lanSl;
    }

    public String getSpanish() {
        return lanEs;
    }

    public String getSwedish() {
        return lanSv;
    }

    public String getThai() {
        return lanTh;
    }

    public String getTurkish() {
        return lanTr;
    }

    public String getUkrainian() {
        return lanUk;
    }

    /**
     * Each getter reads a column named exactly after its field, so renaming a lanXx field also
     * renames its Realm column, and a stored database must be migrated before that field reads any
     * data.
     */
    public String getVietnamese() {
        return lanVi;
    }
}
