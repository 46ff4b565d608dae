package app.phrase.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;

/**
 * Plain record of numbered text fields plus a favorite flag. There is no text29; favorite sits in
 * its place in the numbering, so field numbers do not match declaration order after text28.
 */
public class PhraseRecord extends RealmObject {

    @RealmField(name = "vocLanEn")
    public String text01;
    @RealmField(name = "vocLanAf")
    public String text02;
    @RealmField(name = "vocLanAr")
    public String text03;
    @RealmField(name = "vocLanHy")
    public String text04;
    @RealmField(name = "vocLanAz")
    public String text05;
    @RealmField(name = "vocLanBe")
    public String text06;
    @RealmField(name = "vocLanBg")
    public String text07;
    @RealmField(name = "vocLanYua")
    public String text08;
    @RealmField(name = "vocLanZh")
    public String text09;
    @RealmField(name = "vocLanHr")
    public String text10;
    @RealmField(name = "vocLanCs")
    public String text11;
    @RealmField(name = "vocLanDa")
    public String text12;
    @RealmField(name = "vocLanNl")
    public String text13;
    @RealmField(name = "vocLanEt")
    public String text14;
    @RealmField(name = "vocLanFil")
    public String text15;
    @RealmField(name = "vocLanFi")
    public String text16;
    @RealmField(name = "vocLanFr")
    public String text17;
    @RealmField(name = "vocLanDe")
    public String text18;
    @RealmField(name = "vocLanKa")
    public String text19;
    @RealmField(name = "vocLanEl")
    public String text20;
    @RealmField(name = "vocLanHe")
    public String text21;
    @RealmField(name = "vocLanHi")
    public String text22;
    @RealmField(name = "vocLanHu")
    public String text23;
    @RealmField(name = "vocLanIs")
    public String text24;
    @RealmField(name = "vocLanId")
    public String text25;
    @RealmField(name = "vocLanIt")
    public String text26;
    @RealmField(name = "vocRomEl")
    public String text27;
    @RealmField(name = "vocLanJa")
    public String text28;
    /**
     * Boxed Boolean: the constructor sets it to false, but setFavorite(null) can still store null,
     * and unboxing that value would throw.
     */
    @RealmField(name = "vocIsFavorite")
    public Boolean favorite;
    @RealmField(name = "vocLanKk")
    public String text30;
    @RealmField(name = "vocLanKm")
    public String text31;
    @RealmField(name = "vocLanKo")
    public String text32;
    @RealmField(name = "vocLanLv")
    public String text33;
    @RealmField(name = "vocLanLt")
    public String text34;
    @RealmField(name = "vocLanMs")
    public String text35;
    @RealmField(name = "vocLanNb")
    public String text36;
    @RealmField(name = "vocLanFa")
    public String text37;
    @RealmField(name = "vocLanPl")
    public String text38;
    @RealmField(name = "vocLanPt")
    public String text39;
    @RealmField(name = "vocLanRo")
    public String text40;
    @RealmField(name = "vocLanRu")
    public String text41;
    @RealmField(name = "vocLanSr")
    public String text42;
    @RealmField(name = "vocLanSk")
    public String text43;
    @RealmField(name = "vocLanSl")
    public String text44;
    @RealmField(name = "vocLanEs")
    public String text45;
    @RealmField(name = "vocLanSv")
    public String text46;
    @RealmField(name = "vocLanTh")
    public String text47;
    @RealmField(name = "vocLanTr")
    public String text48;
    @RealmField(name = "vocLanUk")
    public String text49;
    @RealmField(name = "vocLanVi")
    public String text50;
    @RealmField(name = "vocabularyCategory")
    public String text51;
    @RealmField(name = "vocRomAr")
    public String text52;
    @RealmField(name = "vocRomBe")
    public String text53;
    @RealmField(name = "vocRomBg")
    public String text54;
    @RealmField(name = "vocRomFa")
    public String text55;
    @RealmField(name = "vocRomHi")
    public String text56;
    @RealmField(name = "vocRomHy")
    public String text57;
    @RealmField(name = "vocRomHe")
    public String text58;
    @RealmField(name = "vocRomJa")
    public String text59;
    @RealmField(name = "vocRomKa")
    public String text60;
    @RealmField(name = "vocRomKk")
    public String text61;
    @RealmField(name = "vocRomKo")
    public String text62;
    @RealmField(name = "vocRomRu")
    public String text63;
    @RealmField(name = "vocRomTh")
    public String text64;
    @RealmField(name = "vocRomUk")
    public String text65;
    @RealmField(name = "vocRomZh")
    public String text66;
    @RealmField(name = "vocRomYua")
    public String text67;

    /**
     * Every field is given a non-null value here, so a freshly built record never returns null
     * from a getter. The setter order is irrelevant because each one writes a separate field.
     */
    public PhraseRecord() {
        super();
        ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        // clearPlaceholder does nothing with its argument, so this call has no effect on any
        // field.
        clearPlaceholder("");
        setText27("");
        // Starts every new record as not favorite; the list shows the black icon for it until this
        // is changed.
        setFavorite(false);
        setText31("");
        setText33("");
        setText35("");
        setText37("");
        setText39("");
        setText41("");
        setText43("");
        setText45("");
        setText47("");
        setText49("");
        setText51("");
        setText53("");
        setText55("");
        setText57("");
        setText58("");
        setText59("");
        setText60("");
        setText61("");
        setText62("");
        setText63("");
        setText64("");
        setText65("");
        setText66("");
        setText67("");
        setText01("");
        setText02("");
        setText03("");
        setText04("");
        setText05("");
        setText06("");
        setText07("");
        setText08("");
        setText09("");
        setText10("");
        setText11("");
        setText12("");
        setText13("");
        setText14("");
        setText15("");
        setText16("");
        setText17("");
        setText18("");
        setText19("");
        setText20("");
        setText21("");
        setText22("");
        setText23("");
        setText24("");
        setText25("");
        setText26("");
        setText28("");
        setText30("");
        setText32("");
        setText34("");
        setText36("");
        setText38("");
        setText40("");
        setText42("");
        setText44("");
        setText46("");
        setText48("");
        setText50("");
        setText52("");
        setText54("");
        setText56("");
    }

    /**
     * Getters and setters below only read or write their own field with no checks, so null or
     * empty values pass through unchanged.
     */
    public String getText67() {
        return text67;
    }

    public void setText67(String value) {
        text67 = value;
    }

    public String getText66() {
        return text66;
    }

    public void setText66(String value) {
        text66 = value;
    }

    public String getText65() {
        return text65;
    }

    public void setText65(String value) {
        text65 = value;
    }

    public String getText64() {
        return text64;
    }

    public void setText64(String value) {
        text64 = value;
    }

    public String getText63() {
        return text63;
    }

    public void setText63(String value) {
        text63 = value;
    }

    public String getText62() {
        return text62;
    }

    public void setText62(String value) {
        text62 = value;
    }

    public String getText61() {
        return text61;
    }

    public void setText61(String value) {
        text61 = value;
    }

    public String getText60() {
        return text60;
    }

    public void setText60(String value) {
        text60 = value;
    }

    public String getText59() {
        return text59;
    }

    public void setText59(String value) {
        text59 = value;
    }

    public String getText58() {
        return text58;
    }

    public void setText58(String value) {
        text58 = value;
    }

    public String getText57() {
        return text57;
    }

    public void setText57(String value) {
        text57 = value;
    }

    public String getText55() {
        return text55;
    }

    public void setText55(String value) {
        text55 = value;
    }

    public String getText53() {
        return text53;
    }

    public void setText53(String value) {
        text53 = value;
    }

    public String getText51() {
        return text51;
    }

    public void setText51(String value) {
        text51 = value;
    }

    public String getText49() {
        return text49;
    }

    public void setText49(String value) {
        text49 = value;
    }

    public String getText47() {
        return text47;
    }

    public void setText47(String value) {
        text47 = value;
    }

    public String getText45() {
        return text45;
    }

    public void setText45(String value) {
        text45 = value;
    }

    public String getText43() {
        return text43;
    }

    public void setText43(String value) {
        text43 = value;
    }

    public String getText41() {
        return text41;
    }

    public void setText41(String value) {
        text41 = value;
    }

    public String getText39() {
        return text39;
    }

    public void setText39(String value) {
        text39 = value;
    }

    public String getText37() {
        return text37;
    }

    public void setText37(String value) {
        text37 = value;
    }

    public String getText35() {
        return text35;
    }

    public void setText35(String value) {
        text35 = value;
    }

    public String getText33() {
        return text33;
    }

    public void setText33(String value) {
        text33 = value;
    }

    public String getText31() {
        return text31;
    }

    public void setText31(String value) {
        text31 = value;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean value) {
        favorite = value;
    }

    public String getText27() {
        return text27;
    }

    public void setText27(String value) {
        text27 = value;
    }

    public String getText26() {
        return text26;
    }

    public void setText26(String value) {
        text26 = value;
    }

    public String getText25() {
        return text25;
    }

    public void setText25(String value) {
        text25 = value;
    }

    public String getText24() {
        return text24;
    }

    public void setText24(String value) {
        text24 = value;
    }

    public String getText23() {
        return text23;
    }

    public void setText23(String value) {
        text23 = value;
    }

    public String getText22() {
        return text22;
    }

    public void setText22(String value) {
        text22 = value;
    }

    public String getText21() {
        return text21;
    }

    public void setText21(String value) {
        text21 = value;
    }

    public String getText20() {
        return text20;
    }

    public void setText20(String value) {
        text20 = value;
    }

    public String getText19() {
        return text19;
    }

    public void setText19(String value) {
        text19 = value;
    }

    public String getText18() {
        return text18;
    }

    public void setText18(String value) {
        text18 = value;
    }

    public String getText17() {
        return text17;
    }

    public void setText17(String value) {
        text17 = value;
    }

    public String getText16() {
        return text16;
    }

    public void setText16(String value) {
        text16 = value;
    }

    public String getText15() {
        return text15;
    }

    public void setText15(String value) {
        text15 = value;
    }

    public String getText14() {
        return text14;
    }

    public void setText14(String value) {
        text14 = value;
    }

    public String getText13() {
        return text13;
    }

    public void setText13(String value) {
        text13 = value;
    }

    public String getText12() {
        return text12;
    }

    public void setText12(String value) {
        text12 = value;
    }

    public String getText11() {
        return text11;
    }

    public void setText11(String value) {
        text11 = value;
    }

    public String getText08() {
        return text08;
    }

    public void setText08(String value) {
        text08 = value;
    }

    public String getText10() {
        return text10;
    }

    public void setText10(String value) {
        text10 = value;
    }

    public String getText09() {
        return text09;
    }

    public void setText09(String value) {
        text09 = value;
    }

    public String getText07() {
        return text07;
    }

    public void setText07(String value) {
        text07 = value;
    }

    public String getText06() {
        return text06;
    }

    public void setText06(String value) {
        text06 = value;
    }

    public String getText05() {
        return text05;
    }

    public void setText05(String value) {
        text05 = value;
    }

    public String getText04() {
        return text04;
    }

    public void setText04(String value) {
        text04 = value;
    }

    public String getText03() {
        return text03;
    }

    public void setText03(String value) {
        text03 = value;
    }

    public String getText02() {
        return text02;
    }

    public void setText02(String value) {
        text02 = value;
    }

    public String getText01() {
        return text01;
    }

    public void setText01(String value) {
        text01 = value;
    }

    public void setText32(String value) {
        text32 = value;
    }

    public void setText44(String value) {
        text44 = value;
    }

    public void setText38(String value) {
        text38 = value;
    }

    public void setText46(String value) {
        text46 = value;
    }

    public String getText46() {
        return text46;
    }

    public void setText52(String value) {
        text52 = value;
    }

    public void setText40(String value) {
        text40 = value;
    }

    public void setText34(String value) {
        text34 = value;
    }

    public void setText30(String value) {
        text30 = value;
    }

    public String getText36() {
        return text36;
    }

    public void setText50(String value) {
        text50 = value;
    }

    public String getText42() {
        return text42;
    }

    public void setText48(String value) {
        text48 = value;
    }

    public String getText48() {
        return text48;
    }

    public String getText44() {
        return text44;
    }

    public String getText30() {
        return text30;
    }

    public String getText34() {
        return text34;
    }

    public String getText28() {
        return text28;
    }

    public String getText32() {
        return text32;
    }

    public String getText50() {
        return text50;
    }

    public String getText40() {
        return text40;
    }

    public void setText54(String value) {
        text54 = value;
    }

    public void setText42(String value) {
        text42 = value;
    }

    public String getText38() {
        return text38;
    }

    public String getText56() {
        return text56;
    }

    public void setText36(String value) {
        text36 = value;
    }

    public String getText52() {
        return text52;
    }

    public String getText54() {
        return text54;
    }

    public void setText28(String value) {
        text28 = value;
    }

    public void setText56(String value) {
        text56 = value;
    }

    /**
     * Intentionally empty: calling it never changes the record.
     */
    public void clearPlaceholder(String ignored) {
    }

    // Named getters the screens call, each reading the numbered field of its column (see @RealmField above).

    public String getEnglish() {
        return text01;
    }

    public String getAfrikaans() {
        return text02;
    }

    public String getArabic() {
        return text03;
    }

    public String getArmenian() {
        return text04;
    }

    public String getAzerbaijani() {
        return text05;
    }

    public String getBelarusian() {
        return text06;
    }

    public String getBulgarian() {
        return text07;
    }

    public String getYucatecMaya() {
        return text08;
    }

    public String getChinese() {
        return text09;
    }

    public String getCroatian() {
        return text10;
    }

    public String getCzech() {
        return text11;
    }

    public String getDanish() {
        return text12;
    }

    public String getDutch() {
        return text13;
    }

    public String getEstonian() {
        return text14;
    }

    public String getFilipino() {
        return text15;
    }

    public String getFinnish() {
        return text16;
    }

    public String getFrench() {
        return text17;
    }

    public String getGerman() {
        return text18;
    }

    public String getGeorgian() {
        return text19;
    }

    public String getGreek() {
        return text20;
    }

    public String getHebrew() {
        return text21;
    }

    public String getHindi() {
        return text22;
    }

    public String getHungarian() {
        return text23;
    }

    public String getIcelandic() {
        return text24;
    }

    public String getIndonesian() {
        return text25;
    }

    public String getItalian() {
        return text26;
    }

    public String getJapanese() {
        return text28;
    }

    public String getKazakh() {
        return text30;
    }

    public String getKhmer() {
        return text31;
    }

    public String getKorean() {
        return text32;
    }

    public String getLatvian() {
        return text33;
    }

    public String getLithuanian() {
        return text34;
    }

    public String getMalay() {
        return text35;
    }

    public String getNorwegian() {
        return text36;
    }

    public String getPersian() {
        return text37;
    }

    public String getPolish() {
        return text38;
    }

    public String getPortuguese() {
        return text39;
    }

    public String getRomanian() {
        return text40;
    }

    public String getRussian() {
        return text41;
    }

    public String getSerbian() {
        return text42;
    }

    public String getSlovak() {
        return text43;
    }

    public String getSlovenian() {
        return text44;
    }

    public String getSpanish() {
        return text45;
    }

    public String getSwedish() {
        return text46;
    }

    public String getThai() {
        return text47;
    }

    public String getTurkish() {
        return text48;
    }

    public String getUkrainian() {
        return text49;
    }

    public String getVietnamese() {
        return text50;
    }

    public String getArabicScript() {
        return text52;
    }

    public String getBelarusianScript() {
        return text53;
    }

    public String getBulgarianScript() {
        return text54;
    }

    public String getGreekScript() {
        return text27;
    }

    public String getPersianScript() {
        return text55;
    }

    public String getHindiScript() {
        return text56;
    }

    public String getArmenianScript() {
        return text57;
    }

    public String getHebrewScript() {
        return text58;
    }

    public String getJapaneseScript() {
        return text59;
    }

    public String getGeorgianScript() {
        return text60;
    }

    public String getKazakhScript() {
        return text61;
    }

    public String getKoreanScript() {
        return text62;
    }

    public String getRussianScript() {
        return text63;
    }

    public String getThaiScript() {
        return text64;
    }

    public String getUkrainianScript() {
        return text65;
    }

    public String getChineseScript() {
        return text66;
    }

    public String getYucatecMayaScript() {
        return text67;
    }

    /** The word's sound asset name, its Greek romanization (as getText27). */
    public String getSoundName() {
        return text27;
    }

    public String getWordKey() {
        return getText27();
    }
}
