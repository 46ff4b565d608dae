/*
 * Holds one vocabulary entry as a Realm object: one String per language text (the vocLanXx
 * fields), one per romanization (the vocRomXx fields), a category string and a favorite flag.
 * Realm uses each Java field name as its column name, except favorite, which the annotation stores
 * under vocIsFavorite. The constructor sets every String field to an empty string and the flag to
 * false, so a new record is blank and not a favorite rather than null. Each field has a plain
 * getter and setter. A second set of language-named getters reads the same text fields, so both
 * routes return the same value.
 */
package app.phrase.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;

/**
 * A vocabulary word: Realm table Vocabulary; columns are the field names, texts vocLanXx per language
 * code, romanizations vocRomXx and the favorite flag vocIsFavorite.
 */
public class PhraseRecord extends RealmObject {

    /**
     * Each field name is also the Realm column name, so renaming one of these fields changes the
     * stored schema, not only the Java API.
     */
    public String vocLanEn;
    public String vocLanAf;
    public String vocLanAr;
    public String vocLanHy;
    public String vocLanAz;
    public String vocLanBe;
    public String vocLanBg;
    public String vocLanYua;
    public String vocLanZh;
    public String vocLanHr;
    public String vocLanCs;
    public String vocLanDa;
    public String vocLanNl;
    public String vocLanEt;
    /**
     * Column codes are not always two letters: vocLanFil here and vocLanYua above use three, and
     * their getters follow the same pattern.
     */
    public String vocLanFil;
    public String vocLanFi;
    public String vocLanFr;
    public String vocLanDe;
    public String vocLanKa;
    public String vocLanEl;
    public String vocLanHe;
    public String vocLanHi;
    public String vocLanHu;
    public String vocLanIs;
    public String vocLanId;
    public String vocLanIt;
    /**
     * vocRomEl is declared among the language texts but is a romanization column. getSoundName,
     * getWordKey and getGreekScript all read it, so changing this value changes all three results
     * at once.
     */
    public String vocRomEl;
    public String vocLanJa;
    /**
     * The Java name and the column name differ only because of this annotation; without it Realm
     * would map the field to a column called favorite. The type is boxed Boolean, so the field can
     * hold null as well as true or false.
     */
    @RealmField(name = "vocIsFavorite")
    public Boolean favorite;
    public String vocLanKk;
    public String vocLanKm;
    public String vocLanKo;
    public String vocLanLv;
    public String vocLanLt;
    public String vocLanMs;
    public String vocLanNb;
    public String vocLanFa;
    public String vocLanPl;
    public String vocLanPt;
    public String vocLanRo;
    public String vocLanRu;
    public String vocLanSr;
    public String vocLanSk;
    public String vocLanSl;
    public String vocLanEs;
    public String vocLanSv;
    public String vocLanTh;
    public String vocLanTr;
    public String vocLanUk;
    public String vocLanVi;
    /**
     * vocabularyCategory is the only String column that is not a language text or a romanization,
     * and no language-named getter reads it.
     */
    public String vocabularyCategory;
    /**
     * Only some languages have a romanization column; a language with no vocRomXx field has no
     * romanization getter further down.
     */
    public String vocRomAr;
    public String vocRomBe;
    public String vocRomBg;
    public String vocRomFa;
    public String vocRomHi;
    public String vocRomHy;
    public String vocRomHe;
    public String vocRomJa;
    public String vocRomKa;
    public String vocRomKk;
    public String vocRomKo;
    public String vocRomRu;
    public String vocRomTh;
    public String vocRomUk;
    public String vocRomZh;
    public String vocRomYua;

    /**
     * Gives every String column an empty string and favorite the value false, so getters on a
     * record built here return those values until a setter stores something else, including null.
     */
    public PhraseRecord() {
        super();
        ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        clearPlaceholder("");
        // The order of these calls has no effect: each setter writes a different field, and none
        // of them reads another field.
        setVocRomEl("");
        // Starting at false lets callers unbox getFavorite(), as in if (record.getFavorite()),
        // without a NullPointerException on a new record.
        setFavorite(false);
        setVocLanKm("");
        setVocLanLv("");
        setVocLanMs("");
        setVocLanFa("");
        setVocLanPt("");
        setVocLanRu("");
        setVocLanSk("");
        setVocLanEs("");
        setVocLanTh("");
        setVocLanUk("");
        setVocabularyCategory("");
        setVocRomBe("");
        setVocRomFa("");
        setVocRomHy("");
        setVocRomHe("");
        setVocRomJa("");
        setVocRomKa("");
        setVocRomKk("");
        setVocRomKo("");
        setVocRomRu("");
        setVocRomTh("");
        setVocRomUk("");
        setVocRomZh("");
        setVocRomYua("");
        setVocLanEn("");
        setVocLanAf("");
        setVocLanAr("");
        setVocLanHy("");
        setVocLanAz("");
        setVocLanBe("");
        setVocLanBg("");
        setVocLanYua("");
        setVocLanZh("");
        setVocLanHr("");
        setVocLanCs("");
        setVocLanDa("");
        setVocLanNl("");
        setVocLanEt("");
        setVocLanFil("");
        setVocLanFi("");
        setVocLanFr("");
        setVocLanDe("");
        setVocLanKa("");
        setVocLanEl("");
        setVocLanHe("");
        setVocLanHi("");
        setVocLanHu("");
        setVocLanIs("");
        setVocLanId("");
        setVocLanIt("");
        setVocLanJa("");
        setVocLanKk("");
        setVocLanKo("");
        setVocLanLt("");
        setVocLanNb("");
        setVocLanPl("");
        setVocLanRo("");
        setVocLanSr("");
        setVocLanSl("");
        setVocLanSv("");
        setVocLanTr("");
        setVocLanVi("");
        setVocRomAr("");
        setVocRomBg("");
        setVocRomHi("");
    }

    /**
     * Plain accessors: each getter returns its field, and each setter stores the value exactly as
     * given, with no null check, trimming or validation. Passing null therefore makes the matching
     * getter return null.
     */
    public String getVocRomYua() {
        return vocRomYua;
    }

    public void setVocRomYua(String value) {
        vocRomYua = value;
    }

    public String getVocRomZh() {
        return vocRomZh;
    }

    public void setVocRomZh(String value) {
        vocRomZh = value;
    }

    public String getVocRomUk() {
        return vocRomUk;
    }

    public void setVocRomUk(String value) {
        vocRomUk = value;
    }

    public String getVocRomTh() {
        return vocRomTh;
    }

    public void setVocRomTh(String value) {
        vocRomTh = value;
    }

    public String getVocRomRu() {
        return vocRomRu;
    }

    public void setVocRomRu(String value) {
        vocRomRu = value;
    }

    public String getVocRomKo() {
        return vocRomKo;
    }

    public void setVocRomKo(String value) {
        vocRomKo = value;
    }

    public String getVocRomKk() {
        return vocRomKk;
    }

    public void setVocRomKk(String value) {
        vocRomKk = value;
    }

    public String getVocRomKa() {
        return vocRomKa;
    }

    public void setVocRomKa(String value) {
        vocRomKa = value;
    }

    public String getVocRomJa() {
        return vocRomJa;
    }

    public void setVocRomJa(String value) {
        vocRomJa = value;
    }

    public String getVocRomHe() {
        return vocRomHe;
    }

    public void setVocRomHe(String value) {
        vocRomHe = value;
    }

    public String getVocRomHy() {
        return vocRomHy;
    }

    public void setVocRomHy(String value) {
        vocRomHy = value;
    }

    public String getVocRomFa() {
        return vocRomFa;
    }

    public void setVocRomFa(String value) {
        vocRomFa = value;
    }

    public String getVocRomBe() {
        return vocRomBe;
    }

    public void setVocRomBe(String value) {
        vocRomBe = value;
    }

    /**
     * Returns the category exactly as stored; nothing here checks it against a fixed set of
     * categories.
     */
    public String getVocabularyCategory() {
        return vocabularyCategory;
    }

    public void setVocabularyCategory(String value) {
        vocabularyCategory = value;
    }

    public String getVocLanUk() {
        return vocLanUk;
    }

    public void setVocLanUk(String value) {
        vocLanUk = value;
    }

    public String getVocLanTh() {
        return vocLanTh;
    }

    public void setVocLanTh(String value) {
        vocLanTh = value;
    }

    public String getVocLanEs() {
        return vocLanEs;
    }

    public void setVocLanEs(String value) {
        vocLanEs = value;
    }

    public String getVocLanSk() {
        return vocLanSk;
    }

    public void setVocLanSk(String value) {
        vocLanSk = value;
    }

    public String getVocLanRu() {
        return vocLanRu;
    }

    public void setVocLanRu(String value) {
        vocLanRu = value;
    }

    public String getVocLanPt() {
        return vocLanPt;
    }

    public void setVocLanPt(String value) {
        vocLanPt = value;
    }

    public String getVocLanFa() {
        return vocLanFa;
    }

    public void setVocLanFa(String value) {
        vocLanFa = value;
    }

    public String getVocLanMs() {
        return vocLanMs;
    }

    public void setVocLanMs(String value) {
        vocLanMs = value;
    }

    public String getVocLanLv() {
        return vocLanLv;
    }

    public void setVocLanLv(String value) {
        vocLanLv = value;
    }

    public String getVocLanKm() {
        return vocLanKm;
    }

    public void setVocLanKm(String value) {
        vocLanKm = value;
    }

    /**
     * Returns the boxed value, so the result is null after setFavorite(null); a caller that
     * unboxes it must rule that case out first.
     */
    public Boolean getFavorite() {
        return favorite;
    }

    /**
     * Stores null, true or false unchanged; no value is normalised here.
     */
    public void setFavorite(Boolean value) {
        favorite = value;
    }

    public String getVocRomEl() {
        return vocRomEl;
    }

    public void setVocRomEl(String value) {
        vocRomEl = value;
    }

    public String getVocLanIt() {
        return vocLanIt;
    }

    public void setVocLanIt(String value) {
        vocLanIt = value;
    }

    public String getVocLanId() {
        return vocLanId;
    }

    public void setVocLanId(String value) {
        vocLanId = value;
    }

    public String getVocLanIs() {
        return vocLanIs;
    }

    public void setVocLanIs(String value) {
        vocLanIs = value;
    }

    public String getVocLanHu() {
        return vocLanHu;
    }

    public void setVocLanHu(String value) {
        vocLanHu = value;
    }

    public String getVocLanHi() {
        return vocLanHi;
    }

    public void setVocLanHi(String value) {
        vocLanHi = value;
    }

    public String getVocLanHe() {
        return vocLanHe;
    }

    public void setVocLanHe(String value) {
        vocLanHe = value;
    }

    public String getVocLanEl() {
        return vocLanEl;
    }

    public void setVocLanEl(String value) {
        vocLanEl = value;
    }

    public String getVocLanKa() {
        return vocLanKa;
    }

    public void setVocLanKa(String value) {
        vocLanKa = value;
    }

    public String getVocLanDe() {
        return vocLanDe;
    }

    public void setVocLanDe(String value) {
        vocLanDe = value;
    }

    public String getVocLanFr() {
        return vocLanFr;
    }

    public void setVocLanFr(String value) {
        vocLanFr = value;
    }

    public String getVocLanFi() {
        return vocLanFi;
    }

    public void setVocLanFi(String value) {
        vocLanFi = value;
    }

    public String getVocLanFil() {
        return vocLanFil;
    }

    public void setVocLanFil(String value) {
        vocLanFil = value;
    }

    public String getVocLanEt() {
        return vocLanEt;
    }

    public void setVocLanEt(String value) {
        vocLanEt = value;
    }

    public String getVocLanNl() {
        return vocLanNl;
    }

    public void setVocLanNl(String value) {
        vocLanNl = value;
    }

    public String getVocLanDa() {
        return vocLanDa;
    }

    public void setVocLanDa(String value) {
        vocLanDa = value;
    }

    public String getVocLanCs() {
        return vocLanCs;
    }

    public void setVocLanCs(String value) {
        vocLanCs = value;
    }

    public String getVocLanYua() {
        return vocLanYua;
    }

    public void setVocLanYua(String value) {
        vocLanYua = value;
    }

    public String getVocLanHr() {
        return vocLanHr;
    }

    public void setVocLanHr(String value) {
        vocLanHr = value;
    }

    public String getVocLanZh() {
        return vocLanZh;
    }

    public void setVocLanZh(String value) {
        vocLanZh = value;
    }

    public String getVocLanBg() {
        return vocLanBg;
    }

    public void setVocLanBg(String value) {
        vocLanBg = value;
    }

    public String getVocLanBe() {
        return vocLanBe;
    }

    public void setVocLanBe(String value) {
        vocLanBe = value;
    }

    public String getVocLanAz() {
        return vocLanAz;
    }

    public void setVocLanAz(String value) {
        vocLanAz = value;
    }

    public String getVocLanHy() {
        return vocLanHy;
    }

    public void setVocLanHy(String value) {
        vocLanHy = value;
    }

    public String getVocLanAr() {
        return vocLanAr;
    }

    public void setVocLanAr(String value) {
        vocLanAr = value;
    }

    public String getVocLanAf() {
        return vocLanAf;
    }

    public void setVocLanAf(String value) {
        vocLanAf = value;
    }

    public String getVocLanEn() {
        return vocLanEn;
    }

    public void setVocLanEn(String value) {
        vocLanEn = value;
    }

    /**
     * From here on, getters and setters are no longer paired side by side, but each field still
     * has both, so find an accessor by its name rather than by where it sits.
     */
    public void setVocLanKo(String value) {
        vocLanKo = value;
    }

    public void setVocLanSl(String value) {
        vocLanSl = value;
    }

    public void setVocLanPl(String value) {
        vocLanPl = value;
    }

    public void setVocLanSv(String value) {
        vocLanSv = value;
    }

    public String getVocLanSv() {
        return vocLanSv;
    }

    public void setVocRomAr(String value) {
        vocRomAr = value;
    }

    public void setVocLanRo(String value) {
        vocLanRo = value;
    }

    public void setVocLanLt(String value) {
        vocLanLt = value;
    }

    public void setVocLanKk(String value) {
        vocLanKk = value;
    }

    public String getVocLanNb() {
        return vocLanNb;
    }

    public void setVocLanVi(String value) {
        vocLanVi = value;
    }

    public String getVocLanSr() {
        return vocLanSr;
    }

    public void setVocLanTr(String value) {
        vocLanTr = value;
    }

    public String getVocLanTr() {
        return vocLanTr;
    }

    public String getVocLanSl() {
        return vocLanSl;
    }

    public String getVocLanKk() {
        return vocLanKk;
    }

    public String getVocLanLt() {
        return vocLanLt;
    }

    public String getVocLanJa() {
        return vocLanJa;
    }

    public String getVocLanKo() {
        return vocLanKo;
    }

    public String getVocLanVi() {
        return vocLanVi;
    }

    public String getVocLanRo() {
        return vocLanRo;
    }

    public void setVocRomBg(String value) {
        vocRomBg = value;
    }

    public void setVocLanSr(String value) {
        vocLanSr = value;
    }

    public String getVocLanPl() {
        return vocLanPl;
    }

    public String getVocRomHi() {
        return vocRomHi;
    }

    public void setVocLanNb(String value) {
        vocLanNb = value;
    }

    public String getVocRomAr() {
        return vocRomAr;
    }

    public String getVocRomBg() {
        return vocRomBg;
    }

    public void setVocLanJa(String value) {
        vocLanJa = value;
    }

    public void setVocRomHi(String value) {
        vocRomHi = value;
    }

    public void clearPlaceholder(String ignored) {
    }

    // Named getters the screens call, each reading the field of its column.

    public String getEnglish() {
        // getEnglish and getVocLanEn read the same field, so they always agree; each
        // language-named getter below matches its vocLanXx getter in the same way.
        return vocLanEn;
    }

    public String getAfrikaans() {
        return vocLanAf;
    }

    public String getArabic() {
        return vocLanAr;
    }

    public String getArmenian() {
        return vocLanHy;
    }

    public String getAzerbaijani() {
        return vocLanAz;
    }

    public String getBelarusian() {
        return vocLanBe;
    }

    public String getBulgarian() {
        return vocLanBg;
    }

    public String getYucatecMaya() {
        // Reads vocLanYua, one of the three-letter column codes; code that builds a column name
        // from a language code must handle that length.
        return vocLanYua;
    }

    public String getChinese() {
        return vocLanZh;
    }

    public String getCroatian() {
        return vocLanHr;
    }

    public String getCzech() {
        return vocLanCs;
    }

    public String getDanish() {
        return vocLanDa;
    }

    public String getDutch() {
        return vocLanNl;
    }

    public String getEstonian() {
        return vocLanEt;
    }

    public String getFilipino() {
        return vocLanFil;
    }

    public String getFinnish() {
        return vocLanFi;
    }

    public String getFrench() {
        return vocLanFr;
    }

    public String getGerman() {
        return vocLanDe;
    }

    public String getGeorgian() {
        return vocLanKa;
    }

    public String getGreek() {
        return vocLanEl;
    }

    public String getHebrew() {
        return vocLanHe;
    }

    public String getHindi() {
        return vocLanHi;
    }

    public String getHungarian() {
        return vocLanHu;
    }

    public String getIcelandic() {
        return vocLanIs;
    }

    public String getIndonesian() {
        return vocLanId;
    }

    public String getItalian() {
        return vocLanIt;
    }

    public String getJapanese() {
        return vocLanJa;
    }

    public String getKazakh() {
        return vocLanKk;
    }

    public String getKhmer() {
        return vocLanKm;
    }

    public String getKorean() {
        return vocLanKo;
    }

    public String getLatvian() {
        return vocLanLv;
    }

    public String getLithuanian() {
        return vocLanLt;
    }

    public String getMalay() {
        return vocLanMs;
    }

    public String getNorwegian() {
        // Reads vocLanNb: the column code here is Nb, which the getter's name does not suggest, so
        // trace this text by its column name.
        return vocLanNb;
    }

    public String getPersian() {
        return vocLanFa;
    }

    public String getPolish() {
        return vocLanPl;
    }

    public String getPortuguese() {
        return vocLanPt;
    }

    public String getRomanian() {
        return vocLanRo;
    }

    public String getRussian() {
        return vocLanRu;
    }

    public String getSerbian() {
        return vocLanSr;
    }

    public String getSlovak() {
        return vocLanSk;
    }

    public String getSlovenian() {
        return vocLanSl;
    }

    public String getSpanish() {
        return vocLanEs;
    }

    public String getSwedish() {
        return vocLanSv;
    }

    public String getThai() {
        return vocLanTh;
    }

    public String getTurkish() {
        return vocLanTr;
    }

    public String getUkrainian() {
        return vocLanUk;
    }

    public String getVietnamese() {
        return vocLanVi;
    }

    /**
     * Despite the Script suffix, this getter and the ones after it return the vocRomXx
     * romanization columns, not the vocLanXx texts. For example, getArabicScript and getArabic
     * read two different fields.
     */
    public String getArabicScript() {
        return vocRomAr;
    }

    public String getBelarusianScript() {
        return vocRomBe;
    }

    public String getBulgarianScript() {
        return vocRomBg;
    }

    /**
     * Reads vocRomEl, the same field that getSoundName and getWordKey return, so the displayed
     * romanization and the sound name are always identical.
     */
    public String getGreekScript() {
        return vocRomEl;
    }

    public String getPersianScript() {
        return vocRomFa;
    }

    public String getHindiScript() {
        return vocRomHi;
    }

    public String getArmenianScript() {
        return vocRomHy;
    }

    public String getHebrewScript() {
        return vocRomHe;
    }

    public String getJapaneseScript() {
        return vocRomJa;
    }

    public String getGeorgianScript() {
        return vocRomKa;
    }

    public String getKazakhScript() {
        return vocRomKk;
    }

    public String getKoreanScript() {
        return vocRomKo;
    }

    /**
     * getRussianScript reads vocRomRu, while getRussian reads vocLanRu, so a screen showing both
     * draws on two independent columns.
     */
    public String getRussianScript() {
        return vocRomRu;
    }

    public String getThaiScript() {
        return vocRomTh;
    }

    public String getUkrainianScript() {
        return vocRomUk;
    }

    public String getChineseScript() {
        return vocRomZh;
    }

    /**
     * Last of the romanization getters; vocabularyCategory and favorite have no language-named
     * getter, only their plain accessors.
     */
    public String getYucatecMayaScript() {
        return vocRomYua;
    }

    /** The word's sound asset name, its Greek romanization (as getVocRomEl). */
    public String getSoundName() {
        return vocRomEl;
    }

    public String getWordKey() {
        // Reads through getVocRomEl instead of the field but gives the same value as getSoundName,
        // so the key and the sound name always change together when vocRomEl is set.
        return getVocRomEl();
    }
}
